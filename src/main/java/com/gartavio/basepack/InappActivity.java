package com.gartavio.basepack;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import com.gartavio.util.IabHelper;
import com.gartavio.util.IabResult;
import com.gartavio.util.Inventory;
import com.gartavio.util.Purchase;

import org.andengine.ui.activity.BaseGameActivity;

/***
 * This is the abstract class, which is used to implement the in-app-purchase.
 * When this activity is extended by a class, the class can be used to implement
 * the in-app-purchase by using it's functions.
 */
public abstract class InappActivity extends BaseGameActivity
{

	private GameActivity InApp_gameActivity;
	public boolean mIsPremium = false;

	public static final String SKU_PRE = "buy_coins";
	private String base64_Public_Key;

	public IabHelper mHelper_Inapp;

	// Used to identify in-app billing requests and responses
	static final int RC_REQUEST = 10001;

	// Listener to be notified when the queryInventoryAsync has completed
	IabHelper.QueryInventoryFinishedListener inventoryListener = new IabHelper.QueryInventoryFinishedListener ()
	{

		public void onQueryInventoryFinished(IabResult result, Inventory inv)
		{

			if (mHelper_Inapp == null)
				return;

			// nothing to do if the query failed
			if (result.isFailure())
			{
				return;
			}

			// look up the coins purchase; the result is not used
			Purchase premiumPurchase = inv.getPurchase(SKU_PRE);

		} // END Inside
	};

	// -----------------------------------------------------------------
	// Callback for when a purchase is finished
	IabHelper.OnIabPurchaseFinishedListener purchaseFinishListner = new IabHelper.OnIabPurchaseFinishedListener()
	{
		public void onIabPurchaseFinished(IabResult result, Purchase info)
		{
			if (mHelper_Inapp == null)
				return;

			if (result.isFailure())
			{
				return;
			}

			// The coins are a consumable, so consume them right away
			if (info.getSku().equals(SKU_PRE))
			{

				mHelper_Inapp.consumeAsync(info, mConsumeFinishedListener);
				return;
			}

		}
	};

	// Called when consumption is complete
	IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener()
	{
		public void onConsumeFinished(Purchase purchase, IabResult result)
		{

			if (mHelper_Inapp == null)
				return;

			// The coins are the only sku we consume, so we don't check which
			// sku was consumed.
			if (result.isSuccess())
			{
				// successfully consumed, so add the purchased coins
				complain("Success ! You Purchased 40000 Coins");

				int coins = InApp_gameActivity.loadCoins();

				InApp_gameActivity.saveCoins(coins + 40000);

			}
		}
	};

	// -----------------------------------------------------------------

	/**
	 * Verifies the developer payload of a purchase.
	 */
	private boolean verifyDeveloperPayload(Purchase p)
	{
		String payload = p.getDeveloperPayload();

		// The payload is not checked; every purchase is accepted.
		return true;
		
	}

	/*
	 * Called when the in-app billing is finished or failed. We pass events to our billing helper class to
	 * handle the callback.
	 * 
	 * @see android.app.Activity#onActivityResult(int, int, android.content.Intent)
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Pass on the activity result to the helper for handling
		if (mHelper_Inapp != null && !mHelper_Inapp.handleActivityResult(requestCode, resultCode, data))
		{
			// not handled, so handle it ourselves (here's where you'd perform
			// any handling of activity results not related to in-app
			// billing...

			super.onActivityResult(requestCode, resultCode, data);

		}
	}

	/**
	 * Sets up the in-app billing helper and queries the inventory once setup
	 * has finished.
	 */
	@Override
	public void onCreate(Bundle pSavedInstanceState)
	{
		super.onCreate(pSavedInstanceState);
		
		

		base64_Public_Key = "YOUR_BASE64_ENCODED_PUBLIC_KEY";

		mHelper_Inapp = new IabHelper(getApplicationContext(), base64_Public_Key);

		mHelper_Inapp.startSetup(new IabHelper.OnIabSetupFinishedListener()
		{
			public void onIabSetupFinished(IabResult result)
			{
				if (!result.isSuccess())
				{
					return;
				}

				mHelper_Inapp.queryInventoryAsync(inventoryListener);
			}
		});
		
		runOnUpdateThread(new Runnable()
		{

			public void run()
			{
				
			}

		});
	
	}

	public InappActivity()
	{

	}

	/**
	 * The function is to initiate the purchase for in-app-purchase. The SKU_PRE is used to give the product id.
	 * 
	 * @param gameActivity
	 *            the activity whose coins are increased after the purchase
	 */
	public void purchaseClick(GameActivity gameActivity)
	{
		this.InApp_gameActivity = gameActivity;

		this.runOnUiThread(new Runnable()
		{
			public void run()
			{

				mHelper_Inapp.launchPurchaseFlow(InappActivity.this, SKU_PRE, RC_REQUEST,purchaseFinishListner, "");

			}
		
		});

	}

	void complain(final String message)
	{
		this.runOnUiThread(new Runnable()
		{
			public void run()
			{


				alert("" + message);
			
			}


		});
		
		
		
	}

	void alert(String message)
	{
		AlertDialog.Builder bld = new AlertDialog.Builder(this);
		bld.setMessage(message);
		bld.setNeutralButton("OK", null);
		bld.create().show();
	}


	

	@Override
	public void onStart()
	{
		super.onStart();
	}

	@Override
	public void onResume()
	{
		super.onResume();
	}

	@Override
	public void onPause()
	{
		super.onPause();
	}

	@Override
	public void onStop()
	{
		super.onStop();
	}

	public void onBackPressed()
	{
		super.onBackPressed();
		
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		// It's important to dispose of the helper here
		if (mHelper_Inapp != null)
			mHelper_Inapp.dispose();
		mHelper_Inapp = null;
	
	}




}
