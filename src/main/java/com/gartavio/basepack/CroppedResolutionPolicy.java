package com.gartavio.basepack;

import android.view.View.MeasureSpec;

import org.andengine.engine.options.resolutionpolicy.IResolutionPolicy;
import org.andengine.opengl.view.RenderSurfaceView;

/**
 * Fills the whole screen at the camera's aspect: the surface is scaled by the larger of the two
 * screen-to-camera ratios, so what overflows is cropped and nothing is letterboxed.
 */
public class CroppedResolutionPolicy implements IResolutionPolicy
{
	private final float cameraWidth, cameraHeight;

	public CroppedResolutionPolicy(int width, int height)
	{
		cameraWidth = width;
		cameraHeight = height;
	}

	@Override
	public void onMeasure(RenderSurfaceView view, int widthMeasureSpec, int heightMeasureSpec)
	{
		int screenWidth = MeasureSpec.getSize(widthMeasureSpec);
		int screenHeight = MeasureSpec.getSize(heightMeasureSpec);
		float scale = Math.max(screenWidth / cameraWidth, screenHeight / cameraHeight);
		view.setMeasuredDimensionProxy(Math.round(cameraWidth * scale), Math.round(cameraHeight * scale));
	}
}
