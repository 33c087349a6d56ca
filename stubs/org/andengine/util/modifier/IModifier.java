/* Stand-in for the AndEngine engine: a time-driven change applied to an item. */
package org.andengine.util.modifier;

public interface IModifier<T> {
    /** Advances by up to seconds and returns the seconds used. */
    float onUpdate(float seconds, T item);
    boolean isFinished();
    void reset();
    void setAutoUnregisterWhenFinished(boolean auto);
    boolean isAutoUnregisterWhenFinished();
}
