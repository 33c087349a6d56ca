/* Stand-in for the AndEngine engine: a node of the scene graph (see Entity). */
package org.andengine.entity;

public interface IEntity {
    float getX();
    float getY();
    void setPosition(float x, float y);
}
