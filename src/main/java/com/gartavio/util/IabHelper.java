/*
 * Binds to Google Play's billing service once, in startSetup, and marks the helper ready only
 * after the service confirms in-app billing support; listing owned purchases, launching a purchase
 * and consuming one all answer HELPER_NOT_READY until then. A purchase runs in two halves:
 * launchPurchaseFlow stores the request code and listener, and handleActivityResult, fed the
 * activity's result, matches that code, verifies the returned data against the constructor's
 * public key and answers once. Queries and consumes are posted to the main-thread handler, so
 * their service calls also run on the main thread. dispose ends the connection and drops any
 * pending purchase listener.
 */
package com.gartavio.util;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Base64;

import com.android.vending.billing.IInAppBillingService;

import org.json.JSONException;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;

/**
 * Buys in-app products through Google Play's in-app billing service (API version 3).
 * Every answer goes to its listener on the main thread. Where the service is missing,
 * unsupported, gone or disposed of, each call answers its listener with a failed result.
 */
public class IabHelper
{

	/**
	 * Codes as the billing service reports them; any other code the service returns reaches
	 * listeners unchanged.
	 */
	public static final int RESPONSE_OK = 0;
	public static final int RESPONSE_USER_CANCELED = 1;
	public static final int RESPONSE_BILLING_UNAVAILABLE = 3;
	public static final int RESPONSE_ERROR = 6;

	// This helper's own codes, for failures the service did not report
	public static final int HELPER_NOT_READY = -1001;
	public static final int HELPER_REMOTE_FAILED = -1002;
	public static final int HELPER_BAD_RESPONSE = -1003;
	public static final int HELPER_VERIFICATION_FAILED = -1004;

	/**
	 * Sent with every service call; INAPP is also the item type given to each verified Purchase,
	 * so subscriptions are never asked for.
	 */
	private static final int API_VERSION = 3;
	private static final String INAPP = "inapp";

	public interface OnIabSetupFinishedListener
	{
		void onIabSetupFinished(IabResult result);
	}

	public interface QueryInventoryFinishedListener
	{
		void onQueryInventoryFinished(IabResult result, Inventory inv);
	}

	public interface OnIabPurchaseFinishedListener
	{
		void onIabPurchaseFinished(IabResult result, Purchase info);
	}

	public interface OnConsumeFinishedListener
	{
		void onConsumeFinished(Purchase purchase, IabResult result);
	}

	private final Context context;
	private final String publicKey;
	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	/**
	 * Set by the first startSetup and never cleared, so it also marks that setup has been started.
	 */
	private ServiceConnection connection;
	private IInAppBillingService service;
	/**
	 * True only between a support check answering RESPONSE_OK and the next disconnect, unbind or
	 * dispose.
	 */
	private boolean ready;
	private boolean disposed;

	/**
	 * Request code and listener of the one purchase flow awaiting its result; the listener is null
	 * when none awaits.
	 */
	private int purchaseRequestCode;
	private OnIabPurchaseFinishedListener purchaseListener;

	public IabHelper(Context context, String base64PublicKey)
	{
		this.context = context;
		this.publicKey = base64PublicKey;
	}

	public void startSetup(final OnIabSetupFinishedListener listener)
	{
		// A helper is set up at most once: a second call, even after a failed bind, is refused.
		if (disposed || connection != null)
		{
			answerSetup(listener, new IabResult(HELPER_NOT_READY, "Setup already started or helper disposed"));
			return;
		}
		connection = new ServiceConnection()
		{
			public void onServiceConnected(ComponentName name, IBinder binder)
			{
				// A connection arriving after dispose is ignored, and the setup listener then gets
				// no answer.
				if (disposed)
					return;
				service = IInAppBillingService.Stub.asInterface(binder);
				if (service == null)
				{
					unbind();
					answerSetup(listener, new IabResult(RESPONSE_BILLING_UNAVAILABLE, "Billing service unavailable"));
					return;
				}
				int response;
				try
				{
					response = service.isBillingSupported(API_VERSION, context.getPackageName(), INAPP);
				}
				catch (RemoteException e)
				{
					response = HELPER_REMOTE_FAILED;
				}
				// For example, isBillingSupported returning 3 leaves ready false and answers 3; a
				// RemoteException answers -1002.
				ready = response == RESPONSE_OK;
				answerSetup(listener, new IabResult(response, ready ? "Setup successful" : "In-app billing not supported"));
			}

			// Later calls answer not ready; the connection stays set, so startSetup cannot be used
			// to retry.
			public void onServiceDisconnected(ComponentName name)
			{
				service = null;
				ready = false;
			}
		};

		Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
		// Naming the package makes the intent explicit, which bindService requires on Android 5.0
		// and later, and keeps any other app from answering it.
		intent.setPackage("com.android.vending");
		boolean bound;
		try
		{
			bound = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
		}
		catch (SecurityException e)
		{
			bound = false;
		}
		if (!bound)
		{
			// Android expects unbindService even when bindService returned false, so the
			// connection is released here too.
			unbind();
			answerSetup(listener, new IabResult(RESPONSE_BILLING_UNAVAILABLE, "Billing service unavailable"));
		}
	}

	public void queryInventoryAsync(final QueryInventoryFinishedListener listener)
	{
		// Posting defers the work: the listener never runs inside this call.
		mainHandler.post(() ->
		{
			Inventory inventory = new Inventory();
			IabResult result = queryPurchases(inventory);
			// The inventory is withheld on any failure, even when some purchases were already
			// added to it.
			if (listener != null)
				listener.onQueryInventoryFinished(result, result.isSuccess() ? inventory : null);
		});
	}

	private IabResult queryPurchases(Inventory inventory)
	{
		if (!ready)
			return new IabResult(HELPER_NOT_READY, "Billing service not ready");
		Bundle owned;
		try
		{
			// A null continuation token asks for the list from its start, in one request.
			owned = service.getPurchases(API_VERSION, context.getPackageName(), INAPP, null);
		}
		catch (RemoteException e)
		{
			return new IabResult(HELPER_REMOTE_FAILED, "Billing service failed while listing purchases");
		}
		int response = responseCode(owned);
		if (response != RESPONSE_OK)
			return new IabResult(response, "Listing purchases failed");
		ArrayList<String> data = owned.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
		ArrayList<String> signatures = owned.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
		// Data and signatures are paired by index, so their lengths must match; the item list is
		// only checked for presence.
		if (owned.getStringArrayList("INAPP_PURCHASE_ITEM_LIST") == null || data == null || signatures == null
				|| data.size() != signatures.size())
			return new IabResult(HELPER_BAD_RESPONSE, "Purchase lists missing or uneven");
		for (int i = 0; i < data.size(); i++)
		{
			// One purchase that fails verification fails the whole listing.
			Purchase purchase = verified(data.get(i), signatures.get(i));
			if (purchase == null)
				return new IabResult(HELPER_VERIFICATION_FAILED, "An owned purchase failed verification");
			inventory.addPurchase(purchase);
		}
		return new IabResult(RESPONSE_OK, "Inventory listed");
	}

	@SuppressWarnings("deprecation")
	public void launchPurchaseFlow(Activity activity, String sku, int requestCode, OnIabPurchaseFinishedListener listener,
			String payload)
	{
		if (!ready)
		{
			answerPurchase(listener, new IabResult(HELPER_NOT_READY, "Billing service not ready"), null);
			return;
		}
		try
		{
			Bundle buy = service.getBuyIntent(API_VERSION, context.getPackageName(), sku, INAPP, payload);
			int response = responseCode(buy);
			PendingIntent pendingIntent = response == RESPONSE_OK ? buy.getParcelable("BUY_INTENT") : null;
			if (pendingIntent == null)
			{
				// For example, response 7 answers 7; response 0 with no BUY_INTENT answers -1003.
				answerPurchase(listener, new IabResult(response != RESPONSE_OK ? response : HELPER_BAD_RESPONSE,
						"Unable to buy " + sku), null);
				return;
			}
			// Stored before launching so handleActivityResult can pair the result; any earlier
			// pending listener is replaced.
			purchaseRequestCode = requestCode;
			purchaseListener = listener;
			activity.startIntentSenderForResult(pendingIntent.getIntentSender(), requestCode, new Intent(), 0, 0, 0);
		}
		catch (RemoteException | IntentSender.SendIntentException e)
		{
			// Cleared so no later result is matched to a flow that never started.
			purchaseListener = null;
			answerPurchase(listener, new IabResult(HELPER_REMOTE_FAILED, "Could not start buying " + sku), null);
		}
	}

	/** Handles the result of a purchase flow this helper launched; false for any other request code. */
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data)
	{
		// False lets the caller route the result elsewhere; it is also false once this result was
		// handled, or after dispose.
		if (purchaseListener == null || requestCode != purchaseRequestCode)
			return false;
		OnIabPurchaseFinishedListener listener = purchaseListener;
		// Cleared before answering, so the same result delivered twice is answered once.
		purchaseListener = null;

		// A null intent reads as -1003; extras without RESPONSE_CODE read as 0.
		int response = data == null ? HELPER_BAD_RESPONSE : responseCode(data.getExtras());
		Purchase purchase = null;
		IabResult result;
		// Cancellation wins whatever the response; RESULT_OK with response 7 gives 7; any other
		// result code with response 0 gives 6; RESULT_OK and 0 but missing or invalid signed data
		// gives -1004.
		if (resultCode == Activity.RESULT_CANCELED)
			result = new IabResult(RESPONSE_USER_CANCELED, "Purchase cancelled");
		else if (resultCode != Activity.RESULT_OK || response != RESPONSE_OK)
			result = new IabResult(response != RESPONSE_OK ? response : RESPONSE_ERROR, "Purchase failed");
		else if ((purchase = verified(data.getStringExtra("INAPP_PURCHASE_DATA"),
				data.getStringExtra("INAPP_DATA_SIGNATURE"))) == null)
			result = new IabResult(HELPER_VERIFICATION_FAILED, "Purchase data missing or failed verification");
		else
			result = new IabResult(RESPONSE_OK, "Purchase successful");
		answerPurchase(listener, result, purchase);
		return true;
	}

	public void consumeAsync(final Purchase purchase, final OnConsumeFinishedListener listener)
	{
		// The listener gets the purchase back even when consuming fails.
		mainHandler.post(() ->
		{
			IabResult result;
			if (!ready)
				result = new IabResult(HELPER_NOT_READY, "Billing service not ready");
			else if (purchase == null || purchase.getToken().length() == 0)
				result = new IabResult(HELPER_BAD_RESPONSE, "No purchase token to consume");
			else
			{
				try
				{
					int response = service.consumePurchase(API_VERSION, context.getPackageName(), purchase.getToken());
					result = new IabResult(response, response == RESPONSE_OK ? "Consumed" : "Consume failed");
				}
				catch (RemoteException e)
				{
					result = new IabResult(HELPER_REMOTE_FAILED, "Billing service failed while consuming");
				}
			}
			if (listener != null)
				listener.onConsumeFinished(purchase, result);
		});
	}

	public void dispose()
	{
		// Keeps a late onServiceConnected silent and startSetup refusing.
		disposed = true;
		purchaseListener = null;
		unbind();
	}

	private void unbind()
	{
		// Cleared first, so calls fail as not ready whether or not unbindService succeeds.
		ready = false;
		service = null;
		if (connection == null)
			return;
		try
		{
			// Throws IllegalArgumentException when the connection is not registered.
			context.unbindService(connection);
		}
		catch (IllegalArgumentException e)
		{
			// it was not bound
		}
	}

	private void answerSetup(final OnIabSetupFinishedListener listener, final IabResult result)
	{
		// Even immediate failures reach the listener later, after the calling method has returned.
		if (listener != null)
			mainHandler.post(() -> listener.onIabSetupFinished(result));
	}

	private void answerPurchase(final OnIabPurchaseFinishedListener listener, final IabResult result, final Purchase purchase)
	{
		if (listener != null)
			mainHandler.post(() -> listener.onIabPurchaseFinished(result, purchase));
	}

	/** The RESPONSE_CODE of an answer; Play leaves it out when all went well. */
	@SuppressWarnings("deprecation")
	private static int responseCode(Bundle bundle)
	{
		// A missing bundle counts as a bad response, not as success.
		Object code = bundle == null ? Integer.valueOf(HELPER_BAD_RESPONSE) : bundle.get("RESPONSE_CODE");
		if (code == null)
			return RESPONSE_OK;
		// For example, Long 7L gives 7, while a String "0" gives -1003.
		return code instanceof Integer || code instanceof Long ? ((Number) code).intValue() : HELPER_BAD_RESPONSE;
	}

	/** The purchase, only when its data parses and carries a valid signature by the constructor's key. */
	private Purchase verified(String json, String signature)
	{
		if (publicKey == null || json == null || signature == null || signature.length() == 0)
			return null;
		try
		{
			// The key is decoded on each call; malformed Base64 throws IllegalArgumentException,
			// which yields null.
			byte[] key = Base64.decode(publicKey, Base64.DEFAULT);
			Signature verifier = Signature.getInstance("SHA1withRSA");
			verifier.initVerify(KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(key)));
			// The signature covers these exact UTF-8 bytes, so json must be the string the service
			// returned, not one rebuilt from parsed fields.
			verifier.update(json.getBytes(StandardCharsets.UTF_8));
			return verifier.verify(Base64.decode(signature, Base64.DEFAULT)) ? new Purchase(INAPP, json, signature) : null;
		}
		catch (GeneralSecurityException | IllegalArgumentException | JSONException e)
		{
			return null;
		}
	}
}
