/*
 * Pauses the activity during a run and checks that the distance text freezes, the engine stops and
 * the music stops; after resuming, all three move again.
 */
package com.gartavio.basepack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.gartavio.GameTest;
import com.gartavio.managers.ResourceManager;
import com.gartavio.scenes.GameScene;

import org.andengine.entity.text.Text;
import org.junit.Test;

public class PauseResumeTest extends GameTest
{
	private String dist() throws Exception
	{
		// distText is private to GameScene, so it is read by reflection.
		java.lang.reflect.Field f = GameScene.class.getDeclaredField("distText");
		f.setAccessible(true);
		return ((Text) f.get(scene())).getText();
	}

	@Test
	public void pauseStopsTheRunAndResumeGoesOn() throws Exception
	{
		toMenu();
		startRun();
		play(1);
		assertTrue(ResourceManager.getInstance().bgMusic.isPlaying());

		controller.pause();
		String d = dist();
		play(1);
		// A second of main-looper time while paused must leave the distance unchanged.
		assertEquals(d, dist());
		assertFalse(activity.getEngine().isRunning());
		assertFalse(ResourceManager.getInstance().bgMusic.isPlaying());

		controller.resume();
		play(1);
		assertNotEquals(d, dist());
		assertTrue(activity.getEngine().isRunning());
		assertTrue(ResourceManager.getInstance().bgMusic.isPlaying());
	}
}
