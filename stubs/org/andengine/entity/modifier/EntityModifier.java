/* Stand-in for the AndEngine engine: shared timing and listener calls of the entity modifiers. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public abstract class EntityModifier implements IEntityModifier {
    protected final float mDuration;
    protected float mElapsed;
    /**
     * One listener, fixed at construction; AndEngine's modifiers keep a list that
     * addModifierListener can extend.
     */
    private final IEntityModifierListener mListener;
    private boolean mStarted, mFinished, mAutoUnregister = true;

    protected EntityModifier(float duration, IEntityModifierListener listener) { mDuration = duration; mListener = listener; }

    /** Applies up to seconds (already in mElapsed); returns the seconds used. */
    protected abstract float step(float seconds, IEntity entity);

    protected boolean done() { return mElapsed >= mDuration; }

    public float onUpdate(float seconds, IEntity entity) {
        if (mFinished) return 0;
        if (!mStarted) {
            mStarted = true;
            if (mListener != null) mListener.onModifierStarted(this, entity);
        }
        float left = mDuration - mElapsed;
        mElapsed = seconds >= left ? mDuration : mElapsed + seconds;
        float used = step(Math.min(seconds, left), entity);
        if (done()) {
            mFinished = true;
            if (mListener != null) mListener.onModifierFinished(this, entity);
        }
        return used;
    }

    public boolean isFinished() { return mFinished; }
    public void reset() { mElapsed = 0; mStarted = mFinished = false; }
    public void setAutoUnregisterWhenFinished(boolean auto) { mAutoUnregister = auto; }
    public boolean isAutoUnregisterWhenFinished() { return mAutoUnregister; }
}
