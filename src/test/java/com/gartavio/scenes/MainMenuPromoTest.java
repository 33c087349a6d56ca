/*
 * Checks that the promo over the first menu of a launch swallows touches to the buttons beneath
 * it, opens the market page from (520, 570), goes away with CLOSE at (760, 570) and is absent from
 * a menu created later.
 */
package com.gartavio.scenes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.gartavio.GameTest;
import com.gartavio.managers.ResourceManager;
import com.gartavio.managers.SceneManager;

import org.junit.Test;

public class MainMenuPromoTest extends GameTest
{
	@Test
	public void promoShowsOnFirstMenuOfALaunchOnly()
	{
		// Waits 2.1 s itself rather than calling toMenu, then counts the click sound, so a
		// swallowed PLAY tap shows as no new click.
		play(2.1);
		int clicks = ResourceManager.getInstance().btnClk_Sound.getPlayCount();
		tap(640, 400);
		tap(365, 400);
		assertEquals("PLAY under the promo took a touch", clicks, ResourceManager.getInstance().btnClk_Sound.getPlayCount());
		assertTrue(scene() instanceof MainMenu);

		tap(520, 570);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market://details?id=com.gartavio.roadride", intent.getDataString());

		tap(760, 570);
		play(0.1);
		tap(520, 570);
		assertNull("promo still there after CLOSE", shadowOf(activity).getNextStartedActivity());
		tap(640, 400);
		tap(365, 400);
		assertTrue(scene() instanceof GameScene);

		// Leaves the run and builds a new menu within the same launch.
		tap(640, 400);
		SceneManager.getInstance().createMenuScene();
		play(0.1);
		tap(520, 570);
		assertNull("promo on a later menu", shadowOf(activity).getNextStartedActivity());
		tap(640, 400);
		tap(365, 400);
		assertTrue(scene() instanceof GameScene);
	}
}
