/* Stand-in for the AndEngine engine: one touch, in camera coordinates. */
package org.andengine.input.touch;

import android.view.MotionEvent;

public class TouchEvent {
    private final float mX, mY;
    private final int mAction;

    /** action: a MotionEvent action. */
    public TouchEvent(float x, float y, int action) { mX = x; mY = y; mAction = action; }

    public float getX() { return mX; }
    public float getY() { return mY; }
    public int getAction() { return mAction; }
    public boolean isActionDown() { return mAction == MotionEvent.ACTION_DOWN; }
    public boolean isActionUp() { return mAction == MotionEvent.ACTION_UP; }
}
