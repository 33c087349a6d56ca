/*
 * Drives the game-over scene twice through createGameOverScene: the first call fills the
 * HighScores preferences, the promo at (640, 675) opens the market page and (490, 520) starts a
 * new level 1 run; the second call, offline, adds its coins, keeps the stored score, opens no
 * promo, and (790, 520) returns to the menu.
 */
package com.gartavio.scenes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.gartavio.GameTest;
import com.gartavio.basepack.BaseScene;
import com.gartavio.basepack.GameActivity;
import com.gartavio.managers.SceneManager;

import org.junit.Test;

public class GameOverTest extends GameTest
{
	@Test
	public void scoreAndCoinsAreSavedRetryReplaysMenuLeavesAndThePromoNeedsTheNetwork()
	{
		toMenu();
		BaseScene run = startRun();
		SharedPreferences prefs = activity.getSharedPreferences("HighScores", Context.MODE_PRIVATE);
		SceneManager.getInstance().createGameOverScene(1234, 5);
		assertTrue(scene() instanceof GameOverScene);
		// A score argument of 1234 is stored as 128, and the later call with 1000 still reads 128.
		assertEquals(128, prefs.getInt("Score", 0));
		assertEquals(5, prefs.getInt("coins", 0));
		play(0.8);
		tap(640, 675);
		Intent market = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://details?id=com.gartavio.roadride", market.getDataString());

		tap(490, 520);
		assertTrue(scene() instanceof GameScene);
		assertNotSame(run, scene());
		assertEquals(1, GameActivity.level_No);
		tap(640, 400);
		networkDown();
		SceneManager.getInstance().createGameOverScene(1000, 3);
		assertEquals("a lower score keeps the best", 128, prefs.getInt("Score", 0));
		// Coins add up across scenes: 5 from the first call plus 3 gives 8.
		assertEquals(8, prefs.getInt("coins", 0));
		play(0.8);
		tap(640, 675);
		assertNull("no promo offline", shadowOf(activity).getNextStartedActivity());
		tap(790, 520);
		assertTrue(scene() instanceof MainMenu);
	}
}
