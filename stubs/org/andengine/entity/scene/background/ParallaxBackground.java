/* Stand-in for the AndEngine engine: a background of layers that scroll at their own factors. */
package org.andengine.entity.scene.background;

import java.util.ArrayList;
import java.util.List;
import org.andengine.entity.IEntity;

public class ParallaxBackground implements IBackground {
    public static class ParallaxEntity {
        final float mFactor;
        final IEntity mShape;

        public ParallaxEntity(float factor, IEntity shape) { mFactor = factor; mShape = shape; }
    }

    protected final List<ParallaxEntity> mLayers = new ArrayList<>();
    protected float mParallaxValue;

    public ParallaxBackground(float red, float green, float blue) { }

    public void attachParallaxEntity(ParallaxEntity layer) { mLayers.add(layer); }

    public void onUpdate(float secondsElapsed) { }
}
