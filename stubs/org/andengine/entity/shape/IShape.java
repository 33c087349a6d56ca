/* Stand-in for the AndEngine engine: an entity whose box can collide with another's. */
package org.andengine.entity.shape;

import org.andengine.entity.IEntity;

public interface IShape extends IEntity {
    boolean collidesWith(IShape other);
}
