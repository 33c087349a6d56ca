/* Stand-in for the AndEngine engine: a tiled sprite that steps through frames over time. */
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnimatedSprite extends TiledSprite {
    public interface IAnimationListener {
        void onAnimationStarted(AnimatedSprite sprite, int initialLoopCount);
        void onAnimationFrameChanged(AnimatedSprite sprite, int oldFrameIndex, int newFrameIndex);
        void onAnimationLoopFinished(AnimatedSprite sprite, int remainingLoopCount, int initialLoopCount);
        void onAnimationFinished(AnimatedSprite sprite);
    }

    private long[] mDurations;
    private int[] mFrames;
    private boolean mLoop, mRunning;
    private IAnimationListener mListener;
    private int mFrame;
    private float mFrameMillis;

    public AnimatedSprite(float x, float y, ITiledTextureRegion region, VertexBufferObjectManager vbom) {
        super(x, y, region, vbom);
    }

    public void animate(long[] durations, boolean loop) { animate(durations, null, loop, null); }

    public void animate(long[] durations, boolean loop, IAnimationListener listener) { animate(durations, null, loop, listener); }

    /** frames null means tiles 0..n-1; a frame whose duration is 0 is skipped. */
    public void animate(long[] durations, int[] frames, boolean loop, IAnimationListener listener) {
        // The lengths of durations and frames (or the tile count) are not compared; AndEngine
        // throws IllegalArgumentException when they differ.
        mDurations = durations;
        mFrames = frames;
        mLoop = loop;
        mListener = listener;
        mFrameMillis = 0;
        mFrame = nextShown(0);
        mRunning = true;
        if (listener != null) listener.onAnimationStarted(this, loop ? -1 : 1);
        if (mFrame < 0) finish(); else setCurrentTileIndex(tile(mFrame));
    }

    public void stopAnimation() { mRunning = false; }

    public boolean isAnimationRunning() { return mRunning; }

    private int nextShown(int from) {
        for (int i = from; i < mDurations.length; i++) if (mDurations[i] > 0) return i;
        return -1;
    }

    private int tile(int frame) { return mFrames == null ? frame : mFrames[frame]; }

    private void finish() {
        mRunning = false;
        if (mListener != null) mListener.onAnimationFinished(this);
    }

    @Override
    protected void onManagedUpdate(float secondsElapsed) {
        if (mRunning) {
            mFrameMillis += secondsElapsed * 1000;
            while (mRunning && mFrameMillis >= mDurations[mFrame]) {
                mFrameMillis -= mDurations[mFrame];
                int old = mFrame, next = nextShown(mFrame + 1);
                if (next < 0) {
                    if (mListener != null) mListener.onAnimationLoopFinished(this, mLoop ? -1 : 0, mLoop ? -1 : 1);
                    if (!mLoop) { finish(); break; }
                    next = nextShown(0);
                }
                mFrame = next;
                setCurrentTileIndex(tile(next));
                if (mListener != null && next != old) mListener.onAnimationFrameChanged(this, old, next);
            }
        }
        super.onManagedUpdate(secondsElapsed);
    }
}
