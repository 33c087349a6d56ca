/* Stand-in for the AndEngine engine: moves an entity along x only. */
package org.andengine.entity.modifier;

public class MoveXModifier extends MoveModifier {
    public MoveXModifier(float duration, float fromX, float toX) { this(duration, fromX, toX, null); }

    public MoveXModifier(float duration, float fromX, float toX, IEntityModifierListener listener) {
        super(duration, fromX, toX, Float.NaN, Float.NaN, listener);
    }
}
