/* Stand-in for the AndEngine engine: moves an entity in a straight line over a duration. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class MoveModifier extends EntityModifier {
    private final float mFromX, mToX, mFromY, mToY;

    public MoveModifier(float duration, float fromX, float toX, float fromY, float toY) { this(duration, fromX, toX, fromY, toY, null); }

    /** A NaN pair leaves that axis alone. */
    public MoveModifier(float duration, float fromX, float toX, float fromY, float toY, IEntityModifierListener listener) {
        super(duration, listener);
        mFromX = fromX; mToX = toX; mFromY = fromY; mToY = toY;
    }

    protected float step(float seconds, IEntity e) {
        float p = mDuration <= 0 ? 1 : mElapsed / mDuration;
        e.setPosition(Float.isNaN(mFromX) ? e.getX() : mFromX + (mToX - mFromX) * p,
                Float.isNaN(mFromY) ? e.getY() : mFromY + (mToY - mFromY) * p);
        return seconds;
    }
}
