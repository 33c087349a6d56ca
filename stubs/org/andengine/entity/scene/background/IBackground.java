/* Stand-in for the AndEngine engine: what a scene shows behind its children. */
package org.andengine.entity.scene.background;

public interface IBackground {
    void onUpdate(float secondsElapsed);
}
