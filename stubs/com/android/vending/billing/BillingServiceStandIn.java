/*
 * Stand-in for Google Play's in-app billing service, for tests only; nothing of Google
 * Play is rebuilt here. It answers unpaid: it owns nothing, and a buy ends with
 * RESPONSE_CODE 1 (user cancelled) unless a test calls setSelling(true). A sale is
 * signed with an RSA key pair made at run time, so it never verifies against the
 * game's own public key.
 */
package com.android.vending.billing;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class BillingServiceStandIn extends IInAppBillingService.Stub
{

	public static final String BIND_ACTION = "com.android.vending.billing.InAppBillingService.BIND";
	public static final String BIND_PACKAGE = "com.android.vending";
	public static final ComponentName COMPONENT = new ComponentName(BIND_PACKAGE, "com.android.vending.billing.InAppBillingService");

	private static final int RESULT_OK = 0;
	private static final int RESULT_USER_CANCELED = 1;
	private static final int RESULT_BILLING_UNAVAILABLE = 3;
	private static final int RESULT_ITEM_NOT_OWNED = 8;

	private final Context context;
	private final KeyPair keys;
	private boolean selling;
	private int sales;
	private Intent purchaseResult;
	// Sold and not yet consumed: token -> signed purchase data (and its signature)
	private final Map<String, String[]> owned = new LinkedHashMap<String, String[]>();

	public BillingServiceStandIn(Context context)
	{
		this.context = context;
		try
		{
			KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
			generator.initialize(2048);
			keys = generator.generateKeyPair();
		}
		catch (GeneralSecurityException e)
		{
			throw new IllegalStateException(e);
		}
	}

	/** The intent that IabHelper binds with; register the stand-in for it. */
	public static Intent bindIntent()
	{
		return new Intent(BIND_ACTION).setPackage(BIND_PACKAGE);
	}

	/** With true, each later buy is sold; with false (the default), each buy ends as cancelled. */
	public void setSelling(boolean selling)
	{
		this.selling = selling;
	}

	/** The result Intent that the last sold buy intent gives to onActivityResult (with RESULT_OK), or null. */
	public Intent getPurchaseResult()
	{
		return purchaseResult;
	}

	public int isBillingSupported(int apiVersion, String packageName, String type)
	{
		return apiVersion >= 3 && "inapp".equals(type) ? RESULT_OK : RESULT_BILLING_UNAVAILABLE;
	}

	public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload)
	{
		Bundle answer = new Bundle();
		if (!selling)
		{
			answer.putInt("RESPONSE_CODE", RESULT_USER_CANCELED);
			return answer;
		}
		sales++;
		String token = "stand-in-token-" + sales;
		String json;
		try
		{
			json = new JSONObject().put("orderId", "stand-in-order-" + sales).put("packageName", packageName)
					.put("productId", sku).put("purchaseTime", System.currentTimeMillis()).put("purchaseState", 0)
					.put("developerPayload", developerPayload == null ? "" : developerPayload)
					.put("purchaseToken", token).toString();
		}
		catch (JSONException e)
		{
			throw new IllegalStateException(e);
		}
		String signature = sign(json);
		owned.put(token, new String[] { sku, json, signature });

		purchaseResult = new Intent();
		purchaseResult.putExtra("RESPONSE_CODE", RESULT_OK);
		purchaseResult.putExtra("INAPP_PURCHASE_DATA", json);
		purchaseResult.putExtra("INAPP_DATA_SIGNATURE", signature);

		Intent buy = new Intent("com.android.vending.billing.PURCHASE").setPackage(BIND_PACKAGE);
		answer.putInt("RESPONSE_CODE", RESULT_OK);
		answer.putParcelable("BUY_INTENT", PendingIntent.getActivity(context, sales, buy, PendingIntent.FLAG_IMMUTABLE));
		return answer;
	}

	public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken)
	{
		ArrayList<String> skus = new ArrayList<String>();
		ArrayList<String> data = new ArrayList<String>();
		ArrayList<String> signatures = new ArrayList<String>();
		for (String[] purchase : owned.values())
		{
			skus.add(purchase[0]);
			data.add(purchase[1]);
			signatures.add(purchase[2]);
		}
		Bundle answer = new Bundle();
		answer.putInt("RESPONSE_CODE", RESULT_OK);
		answer.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", skus);
		answer.putStringArrayList("INAPP_PURCHASE_DATA_LIST", data);
		answer.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
		return answer;
	}

	public int consumePurchase(int apiVersion, String packageName, String purchaseToken)
	{
		return owned.remove(purchaseToken) != null ? RESULT_OK : RESULT_ITEM_NOT_OWNED;
	}

	private String sign(String json)
	{
		try
		{
			Signature signer = Signature.getInstance("SHA1withRSA");
			signer.initSign(keys.getPrivate());
			signer.update(json.getBytes(StandardCharsets.UTF_8));
			return Base64.encodeToString(signer.sign(), Base64.NO_WRAP);
		}
		catch (GeneralSecurityException e)
		{
			throw new IllegalStateException(e);
		}
	}
}
