/* Stand-in for the AndEngine engine: the game's view: policy-sized, feeds touches to the engine. */
package org.andengine.opengl.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.resolutionpolicy.IResolutionPolicy;
import org.andengine.input.touch.TouchEvent;

/**
 * This stub extends a plain View, unlike AndEngine, whose RenderSurfaceView extends GLSurfaceView
 * and draws through OpenGL.
 */
public class RenderSurfaceView extends View {
    private final Engine mEngine;
    private final IResolutionPolicy mPolicy;

    public RenderSurfaceView(Context context, Engine engine, IResolutionPolicy policy) {
        super(context);
        mEngine = engine;
        mPolicy = policy;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        mPolicy.onMeasure(this, widthMeasureSpec, heightMeasureSpec);
    }

    public void setMeasuredDimensionProxy(int width, int height) { setMeasuredDimension(width, height); }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Camera c = mEngine.getCamera();
        float x = getWidth() > 0 ? event.getX() * c.getWidth() / getWidth() : event.getX();
        float y = getHeight() > 0 ? event.getY() * c.getHeight() / getHeight() : event.getY();
        mEngine.onTouchEvent(new TouchEvent(x, y, event.getActionMasked()));
        return true;
    }
}
