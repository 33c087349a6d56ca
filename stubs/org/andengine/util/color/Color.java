/* Stand-in for the AndEngine engine: an RGBA colour with float channels. */
package org.andengine.util.color;

public class Color {
    public static final Color BLACK = new Color(0, 0, 0, 1);
    public final float r, g, b, a;

    public Color(float r, float g, float b, float a) { this.r = r; this.g = g; this.b = b; this.a = a; }
}
