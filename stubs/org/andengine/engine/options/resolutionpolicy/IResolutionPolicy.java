/* Stand-in for the AndEngine engine: decides the measured size of the game's view. */
package org.andengine.engine.options.resolutionpolicy;

import org.andengine.opengl.view.RenderSurfaceView;

public interface IResolutionPolicy {
    void onMeasure(RenderSurfaceView view, int widthMeasureSpec, int heightMeasureSpec);
}
