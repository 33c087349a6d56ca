/* Stand-in for the AndEngine engine: restarts its modifier each time it finishes, forever. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/**
 * Only loops forever; AndEngine's class also offers a loop count and listener.
 */
public class LoopEntityModifier extends EntityModifier {
    private final IEntityModifier mModifier;

    public LoopEntityModifier(IEntityModifier modifier) {
        super(Float.POSITIVE_INFINITY, null);
        mModifier = modifier;
    }

    protected float step(float seconds, IEntity e) {
        float left = seconds, used;
        do {
            used = mModifier.onUpdate(left, e);
            left -= used;
            if (!mModifier.isFinished()) break;
            mModifier.reset();
        } while (used > 0 && left > 0);
        return seconds;
    }

    @Override
    public void reset() {
        super.reset();
        mModifier.reset();
    }
}
