package com.gartavio.basepack;

import com.gartavio.GameTest;

/** Plays a level 1 run into a crash and presses the save-me dialog's purchase button. */
abstract class PurchaseGame extends GameTest
{
	protected int savedCoins;

	protected void crashAndTapPurchase()
	{
		toMenu();
		crash(startRun());
		savedCoins = activity.loadCoins();
		tap(740, 525);
	}
}
