package com.gartavio.basepack;

import static org.junit.Assert.assertTrue;

import com.gartavio.GameTest;
import com.gartavio.scenes.GameScene;

/** Plays a level 1 run into a crash and presses the save-me dialog's purchase button. */
abstract class PurchaseGame extends GameTest
{
	protected int savedCoins;

	protected void crashAndTapPurchase()
	{
		play(2.1);
		tap(760, 570);
		tap(640, 400);
		tap(365, 400);
		tap(640, 200);
		GameScene run = (GameScene) scene();
		for (int i = 0; i < 300 && !run.objMan.isGameOver; i++)
			play(0.1);
		assertTrue(run.objMan.isGameOver);
		play(0.7);
		savedCoins = activity.loadCoins();
		tap(740, 525);
	}
}
