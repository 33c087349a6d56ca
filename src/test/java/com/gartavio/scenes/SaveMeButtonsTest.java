/*
 * Offline, the crashed run's button at (740, 525) only toasts, and close at (960, 208) keeps the
 * GameScene in place until, within 0.6 s, the game-over scene follows.
 */
package com.gartavio.scenes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.gartavio.GameTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class SaveMeButtonsTest extends GameTest
{
	@Test
	public void offlinePurchaseToastsAndCloseGoesToGameOver()
	{
		toMenu();
		GameScene gs = startRun();
		networkDown();
		crash(gs);
		tap(740, 525);
		assertEquals("No Internet Connection Available", ShadowToast.getTextOfLatestToast());
		tap(960, 208);
		assertSame(gs, scene());
		play(0.6);
		assertTrue(scene() instanceof GameOverScene);
	}
}
