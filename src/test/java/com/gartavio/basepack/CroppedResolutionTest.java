/*
 * Checks on a 1000x700 landscape screen that the view covers the screen in both directions while
 * keeping the camera's 1280:800 aspect.
 */
package com.gartavio.basepack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.DisplayMetrics;
import android.view.View;

import com.gartavio.GameTest;

import org.junit.Test;
import org.robolectric.annotation.Config;

@Config(qualifiers = "w1000dp-h700dp-land")
public class CroppedResolutionTest extends GameTest
{
	@Test
	public void viewFillsAnotherScreenAtTheCameraAspect()
	{
		View view = view();
		DisplayMetrics screen = activity.getResources().getDisplayMetrics();
		assertTrue(view.getMeasuredWidth() >= screen.widthPixels);
		assertTrue(view.getMeasuredHeight() >= screen.heightPixels);
		// Cross-multiplied to stay in integers; a 1000x700-pixel screen gives scale 0.875 and a
		// 1120x700 view, and 1280*700 equals 800*1120.
		assertEquals(1280 * view.getMeasuredHeight(), 800 * view.getMeasuredWidth());
	}
}
