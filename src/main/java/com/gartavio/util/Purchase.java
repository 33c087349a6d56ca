/*
 * Parses the purchase JSON once, in the constructor, into final fields and keeps the raw string
 * and signature beside them; afterwards only the sku, payload, token, raw JSON and signature can
 * be read.
 */
package com.gartavio.util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One purchase as the billing service reports it: its JSON data, parsed, and the
 * signature that the service gave for that data.
 */
public class Purchase
{

	private final String itemType;
	private final String originalJson;
	private final String signature;

	private final String orderId;
	private final String packageName;
	private final String sku;
	private final long purchaseTime;
	private final int purchaseState;
	private final String developerPayload;
	private final String token;

	public Purchase(String itemType, String jsonPurchaseInfo, String signature) throws JSONException
	{
		this.itemType = itemType;
		this.originalJson = jsonPurchaseInfo;
		this.signature = signature;

		// Only input that is not a JSON object throws; each missing key reads as an empty string
		// or zero, so data without purchaseToken gives an empty token.
		JSONObject json = new JSONObject(jsonPurchaseInfo);
		orderId = json.optString("orderId");
		packageName = json.optString("packageName");
		// Inventory keys purchases by this value, taken from productId.
		sku = json.optString("productId");
		purchaseTime = json.optLong("purchaseTime");
		purchaseState = json.optInt("purchaseState");
		developerPayload = json.optString("developerPayload");
		token = json.optString("purchaseToken");
	}

	public String getSku()
	{
		return sku;
	}

	public String getDeveloperPayload()
	{
		return developerPayload;
	}

	public String getToken()
	{
		return token;
	}

	public String getOriginalJson()
	{
		return originalJson;
	}

	public String getSignature()
	{
		return signature;
	}

	@Override
	public String toString()
	{
		return "Purchase(" + itemType + ", order " + orderId + " of " + packageName + ", sku " + sku + ", time " + purchaseTime
				+ ", state " + purchaseState + ")";
	}
}
