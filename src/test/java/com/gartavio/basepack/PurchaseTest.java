/*
 * Binds the Play billing intent to BillingServiceStandIn, crashes a run and taps purchase, then
 * checks that the signed result sent through the activity adds no coins, while a success answered
 * straight to the purchase listener adds 40000 and confirms it.
 */
package com.gartavio.basepack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.android.vending.billing.BillingServiceStandIn;
import com.gartavio.util.IabResult;
import com.gartavio.util.Purchase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Google Play sells the coins: the game's key refuses the stand-in's signature; a verified purchase is consumed. */
public class PurchaseTest extends PurchaseGame
{
	private BillingServiceStandIn billing;

	@Override
	public void launch()
	{
		billing = new BillingServiceStandIn(RuntimeEnvironment.getApplication());
		billing.setSelling(true);
		// Makes the helper's bindService reach this object, so setup connects to it.
		shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
				BillingServiceStandIn.bindIntent(), BillingServiceStandIn.COMPONENT, billing);
		super.launch();
	}

	@Test
	public void soldCoinsNeedAVerifiedPurchase() throws Exception
	{
		crashAndTapPurchase();
		// 10001 is the request code the purchase button launched with.
		assertEquals(10001, shadowOf(activity).getLastIntentSenderRequest().requestCode);
		Intent sale = billing.getPurchaseResult();
		activity.onActivityResult(10001, Activity.RESULT_OK, sale);
		play(0.5);
		assertEquals(savedCoins, activity.loadCoins());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		// Calling the listener directly skips verification, testing only the game's handling of a
		// successful purchase.
		activity.purchaseFinishListner.onIabPurchaseFinished(new IabResult(0, "verified"), new Purchase("inapp",
				sale.getStringExtra("INAPP_PURCHASE_DATA"), sale.getStringExtra("INAPP_DATA_SIGNATURE")));
		play(0.5);
		assertEquals(savedCoins + 40000, activity.loadCoins());
		assertEquals("Success ! You Purchased 40000 Coins",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}
}
