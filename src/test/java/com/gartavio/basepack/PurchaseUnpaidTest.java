/*
 * Checks that a crash followed by a purchase tap, set up by PurchaseGame, ends unpaid: half a
 * second later there is no toast, no intent sender request, no alert dialog and the same saved
 * coins.
 */
package com.gartavio.basepack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class PurchaseUnpaidTest extends PurchaseGame
{
	@Test
	public void purchaseWithoutBillingServiceEndsUnpaid()
	{
		crashAndTapPurchase();
		play(0.5);
		assertNull(ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(activity).getLastIntentSenderRequest());
		assertEquals(savedCoins, activity.loadCoins());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}
}
