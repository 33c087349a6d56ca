/* Stand-in for the AndEngine engine: calls back once, or repeatedly, after a number of seconds. */
package org.andengine.engine.handler.timer;

import org.andengine.engine.handler.IUpdateHandler;

public class TimerHandler implements IUpdateHandler {
    private final float mSeconds;
    private final boolean mRepeat;
    private final ITimerCallback mCallback;
    private float mElapsed;
    private boolean mDone;

    public TimerHandler(float seconds, ITimerCallback callback) { this(seconds, false, callback); }

    public TimerHandler(float seconds, boolean repeat, ITimerCallback callback) {
        mSeconds = seconds;
        mRepeat = repeat;
        mCallback = callback;
    }

    public void onUpdate(float secondsElapsed) {
        if (mDone) return;
        mElapsed += secondsElapsed;
        // Fires at most once a tick; AndEngine's repeating timer fires once for every whole period
        // passed.
        if (mElapsed >= mSeconds) {
            mElapsed -= mSeconds;
            mDone = !mRepeat;
            mCallback.onTimePassed(this);
        }
    }

    public void reset() { mElapsed = 0; mDone = false; }
}
