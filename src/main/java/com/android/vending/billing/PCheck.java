package com.android.vending.billing;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.util.Log;

import com.android.vending.billing.util.IabHelper;
import com.android.vending.billing.util.IabResult;
import com.android.vending.billing.util.Inventory;
import com.android.vending.billing.util.Purchase;

/**
 * Wraps one in-app item for IabHelper. The OnPaymentCheck constructor leaves setup to Open(). The
 * OnPaymentFinal constructor starts setup at once and reports through onSetupFinal.
 */
public class PCheck {

	private String TAG = "Payments";
	/**
	 * Request code given to launchPurchaseFlow; GetCheck only consumes an activity result that
	 * carries this same code.
	 */
	public static int RCode = 1000;
	private Activity activity;
	private String payItem, base64Key;
	IabHelper mHelper;
	public static boolean isBuyed = false;
	public static boolean isBuyedActive = false;
	public static boolean isBuyedExists = true;
	private boolean buyed;
	/**
	 * Static, so every instance shares it; it holds only the suffix kept by setOrderId, not the
	 * full order id.
	 */
	private static String orderId = "";
	public static int idMarket;

	public interface OnPaymentCheck {
		public void onPaymentCheck(String orderId, boolean buyed);
	}

	public interface OnPaymentFinal {
		public void onPaymentFinal(String orderId, long purchaseTime,
				String token, String receipt, boolean buyed);

		public void onPaymentFinal(String message, boolean buyed);

		public void onSetupFinal(boolean done);
	}

	/**
	 * No helper is created here, so Open() must run before GetCheck or Pay touch mHelper.
	 */
	public PCheck(Activity activity, String payItem, String _base64Key,
			OnPaymentCheck _flistener) {
		this.activity = activity;
		this.payItem = payItem;
		this.base64Key = _base64Key;
		this.flistener = _flistener;
	}

	private OnPaymentFinal pfListener;

	/**
	 * pfListener must be non-null, since the setup result goes straight to onSetupFinal.
	 */
	public PCheck(Activity activity, String payItem, String _base64Key,
			OnPaymentFinal pf) {
		this.activity = activity;
		this.payItem = payItem;
		this.base64Key = _base64Key;
		this.pfListener = pf;
		{
			mHelper = new IabHelper(this.activity, base64Key);

			// enable debug logging (for a production application, you should
			// set this to false).
			mHelper.enableDebugLogging(true);

			// Start setup. This is asynchronous and the specified listener
			// will be called once setup completes.
			mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
				public void onIabSetupFinished(IabResult result) {
					pfListener.onSetupFinal(result.isSuccess());
				}
			});
		}
	}

	// Keeps the part after the first dot, or "0" when there is none
	public static void setOrderId(String oid) {
		// For example "A.B.C" gives "B.C" and "ABC" gives "0"; a null oid throws.
		orderId = oid.indexOf(".") != -1 ? oid.substring(oid.indexOf(".") + 1) : "0";

	}

	public static String getOrderId() {
		return orderId;
	}

	public OnPaymentCheck flistener;

	public void Open() {

		// The inventory query is chained inside the setup callback because the helper cannot be
		// queried until setup succeeds.
		mHelper = new IabHelper(this.activity, base64Key);

		// enable debug logging (for a production application, you should set
		// this to false).
		mHelper.enableDebugLogging(true);

		// Start setup. This is asynchronous and the specified listener
		// will be called once setup completes.
		mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
			public void onIabSetupFinished(IabResult result) {
				Log.d(TAG, "Setup finished.");

				if (!result.isSuccess()) {
					// Oh noes, there was a problem.
					complain("Problem setting up in-app billing: " + result);
					return;
				}

				// IAB is fully set up. Now, let's get an inventory of stuff we
				// own.
				Log.d(TAG, "Setup successful. Querying inventory.");
				// The result arrives in mGotInventoryListener, which reports to flistener.
				mHelper.queryInventoryAsync(mGotInventoryListener);
			}
		});
	}

	/**
	 * True when the helper consumed the result for its purchase flow; otherwise the caller must
	 * handle it.
	 */
	public boolean GetCheck(int requestCode, int resultCode, Intent data) {
		// Pass on the activity result to the helper for handling
		if (!mHelper.handleActivityResult(requestCode, resultCode, data)) {
			return false;
		} else {
			return true;
		}
	}

	public void Pay() {

		// The payload is empty and verifyDeveloperPayload does not compare it.
		String payload = "";
		mHelper.launchPurchaseFlow(activity, payItem, RCode,
				purchaseFinishedListener, payload);

	}

	// Listener that's called when we finish querying the items and
	// subscriptions we own
	IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
		public void onQueryInventoryFinished(IabResult result,
				Inventory inventory) {
			Log.d(TAG, "Query inventory finished.");

			// Is it a failure?
			if (result.isFailure()) {
				complain("Failed to query inventory: " + result);
				return;
			}

			Log.d(TAG, "Query inventory was successful.");

			// Do we have the premium upgrade?
			Purchase premiumPurchase = inventory.getPurchase(payItem);
			// The static orderId gets the suffix, or "0" when nothing is owned, while flistener
			// receives the full order id or "".
			PCheck.setOrderId(premiumPurchase != null ? premiumPurchase
					.getOrderId() : "0");
			buyed = premiumPurchase != null
					&& verifyDeveloperPayload(premiumPurchase);

			if (flistener != null) {
				flistener
						.onPaymentCheck(premiumPurchase != null ? premiumPurchase
								.getOrderId() : "", buyed);
			}
		}
	};

	// Callback for when a purchase is finished
	IabHelper.OnIabPurchaseFinishedListener purchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
		public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
			// The purchase is only read on success; a failure reports the message form with
			// "Error".
			if (result.isSuccess()) {
				setOrderId(purchase.getOrderId());
				pfListener.onPaymentFinal(purchase.getOrderId().toString(),
						purchase.getPurchaseTime(), purchase.getToken(),
						purchase.getOriginalJson(), true);
			} else if (result.isFailure()) {
				pfListener.onPaymentFinal("Error", false);
			}
		}
	};

	/**
	 * Reads the developer payload of a purchase; every purchase is accepted.
	 */
	boolean verifyDeveloperPayload(Purchase p) {
		String payload = p.getDeveloperPayload();

		return true;
	}

	// It's important to dispose of the helper here!
	public void Close() {
		// mHelper is null when Open() was never called on the OnPaymentCheck path.
		if (mHelper != null) mHelper.dispose();
	}

	public void complain(String message) {
		// Called from helper callbacks, so activity must still be able to show a dialog.
		Log.e(TAG, activity.getPackageName() + ": " + message);
		alert("Error: " + message);
	}

	void alert(String message) {
		AlertDialog.Builder bld = new AlertDialog.Builder(activity);
		bld.setMessage(message);
		bld.setNeutralButton("OK", null);
		Log.d(TAG, "Showing alert dialog: " + message);

		bld.create().show();
	}

}
