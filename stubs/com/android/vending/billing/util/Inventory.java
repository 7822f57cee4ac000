/*
 * Stand-in for the billing helper's inventory: it holds no purchase.
 */
package com.android.vending.billing.util;

public class Inventory {
	/**
	 * Always null here, unlike the real inventory.
	 */
	public Purchase getPurchase(String sku) {
		return null;
	}
}
