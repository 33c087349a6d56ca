/* Stand-in for the AndEngine engine: a parallax background that scrolls by itself. */
package org.andengine.entity.scene.background;

public class AutoParallaxBackground extends ParallaxBackground {
    private float mChangePerSecond;

    public AutoParallaxBackground(float red, float green, float blue, float changePerSecond) {
        super(red, green, blue);
        mChangePerSecond = changePerSecond;
    }

    public void setParallaxChangePerSecond(float changePerSecond) { mChangePerSecond = changePerSecond; }

    @Override
    public void onUpdate(float secondsElapsed) { mParallaxValue += mChangePerSecond * secondsElapsed; }
}
