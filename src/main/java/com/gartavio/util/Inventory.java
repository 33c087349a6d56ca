package com.gartavio.util;

import java.util.HashMap;
import java.util.Map;

/**
 * The purchases the user owns, by sku, as the billing service listed them.
 */
public class Inventory
{

	private final Map<String, Purchase> purchases = new HashMap<String, Purchase>();

	/** The owned purchase of this sku, or null when the user owns none. */
	public Purchase getPurchase(String sku)
	{
		return purchases.get(sku);
	}

	void addPurchase(Purchase purchase)
	{
		purchases.put(purchase.getSku(), purchase);
	}
}
