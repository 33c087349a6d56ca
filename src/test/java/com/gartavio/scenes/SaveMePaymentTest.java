package com.gartavio.scenes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;

import com.gartavio.GameTest;
import com.gartavio.managers.ResourceManager;

import java.lang.reflect.Field;

import org.andengine.audio.sound.Sound;
import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class SaveMePaymentTest extends GameTest
{
	private GameScene gs;
	private Sound coin;
	private int start, picked;
	private long crash;

	@Test
	public void revivesCostRunCoinsThenSavedOnesAndTheCountdownEndsTheRun() throws Exception
	{
		toMenu();
		gs = startRun();
		activity.saveCoins(100);
		gs.updateCoinScore(600);
		// Pickups play the coin sound, so its count tells this run's picked coins.
		coin = ResourceManager.getInstance().coin_Sound;
		start = coin.getPlayCount();

		// Paid just before the countdown's last tick, which must not end the revived run.
		crashAndPay(false, 5.7);
		assertSame(gs, scene());
		assertFalse(gs.objMan.isGameOver);
		assertEquals("500 of the run's 600+", 100, activity.loadCoins());
		assertNull("the sliding dialog took a second press", ShadowToast.getTextOfLatestToast());
		Field dialog = GameScene.class.getDeclaredField("saveMeSp");
		dialog.setAccessible(true);
		assertFalse("kept for the next crash", ((Sprite) dialog.get(gs)).isDisposed());

		// 499 run coins at the second crash (the 100 left plus pickups, topped up): the saved 100 pays 1.
		crashAndPay(true, 0.6);
		assertFalse(gs.objMan.isGameOver);
		assertEquals(99, activity.loadCoins());
		int before = picked;

		crashAndPay(false, 0.6);
		assertEquals("You have not enough Coins", ShadowToast.getTextOfLatestToast());
		assertTrue(gs.objMan.isGameOver);
		assertEquals(99, activity.loadCoins());
		play(5 - (SystemClock.uptimeMillis() - crash) / 1000.0);
		assertSame(gs, scene());
		for (int i = 0; i < 20 && scene() == gs; i++)
			play(0.1);
		assertTrue(scene() instanceof GameOverScene);
		assertEquals("the second revive left 0 run coins", 99 + picked - before, activity.loadCoins());
	}

	private void crashAndPay(boolean to499, double wait)
	{
		for (int i = 0; i < 400 && !gs.objMan.isGameOver; i++)
			play(0.1);
		assertTrue(gs.objMan.isGameOver);
		if (to499)
			gs.updateCoinScore(499 - (100 + coin.getPlayCount() - start));
		crash = SystemClock.uptimeMillis();
		play(wait);
		picked = coin.getPlayCount();
		tap(500, 525);
		// a second press where the coin button has slid to
		tap(500, 690);
		play(0.5);
	}
}
