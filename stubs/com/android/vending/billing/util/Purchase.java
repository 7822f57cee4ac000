/*
 * Stand-in for a store purchase record; the billing stand-in never makes one.
 */
package com.android.vending.billing.util;

public class Purchase {
	/**
	 * The real record reads these from the store's JSON.
	 */
	public String getOrderId() {
		return "";
	}

	public long getPurchaseTime() {
		return 0;
	}

	public String getToken() {
		return "";
	}

	public String getOriginalJson() {
		return "";
	}

	public String getDeveloperPayload() {
		return "";
	}
}
