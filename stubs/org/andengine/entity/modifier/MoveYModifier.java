/* Stand-in for the AndEngine engine: moves an entity along y only. */
package org.andengine.entity.modifier;

public class MoveYModifier extends MoveModifier {
    public MoveYModifier(float duration, float fromY, float toY) { this(duration, fromY, toY, null); }

    public MoveYModifier(float duration, float fromY, float toY, IEntityModifierListener listener) {
        super(duration, Float.NaN, Float.NaN, fromY, toY, listener);
    }
}
