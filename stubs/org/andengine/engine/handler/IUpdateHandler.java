/* Stand-in for the AndEngine engine: something run on every engine tick. */
package org.andengine.engine.handler;

public interface IUpdateHandler {
    void onUpdate(float secondsElapsed);
    void reset();
}
