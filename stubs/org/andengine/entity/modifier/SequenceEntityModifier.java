/* Stand-in for the AndEngine engine: runs its modifiers one after another. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class SequenceEntityModifier extends EntityModifier {
    private final IEntityModifier[] mModifiers;
    private int mCurrent;

    /**
     * An empty list is accepted and finishes on the first update; AndEngine's SequenceModifier
     * throws IllegalArgumentException for it.
     */
    public SequenceEntityModifier(IEntityModifier... modifiers) {
        super(Float.POSITIVE_INFINITY, null);
        mModifiers = modifiers;
    }

    protected float step(float seconds, IEntity e) {
        float left = seconds;
        while (mCurrent < mModifiers.length) {
            left -= mModifiers[mCurrent].onUpdate(left, e);
            if (!mModifiers[mCurrent].isFinished()) return seconds;
            mCurrent++;
        }
        return seconds - left;
    }

    @Override
    protected boolean done() { return mCurrent >= mModifiers.length; }

    @Override
    public void reset() {
        super.reset();
        mCurrent = 0;
        for (IEntityModifier m : mModifiers) m.reset();
    }
}
