/*
 * Checks that the splash scene is shown first and gives way to the main menu between 1.9 and 2.1
 * seconds in, with the engine showing the same scene SceneManager reports.
 */
package com.gartavio;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.gartavio.managers.ResourceManager;
import com.gartavio.scenes.MainMenu;
import com.gartavio.scenes.SplashScene;

import org.junit.Test;

public class StartTest extends GameTest
{
	@Test
	public void splashGivesWayToTheMainMenuAfterTwoSeconds()
	{
		assertTrue(scene() instanceof SplashScene);
		assertSame(scene(), activity.getEngine().getScene());
		play(1.9);
		assertTrue(scene() instanceof SplashScene);
		play(0.2);
		assertTrue(scene() instanceof MainMenu);
		assertSame(scene(), activity.getEngine().getScene());
		// The splash texture is unloaded once the menu is up.
		assertFalse(ResourceManager.getInstance().splash_region.getTexture().isLoadedToHardware());
	}
}
