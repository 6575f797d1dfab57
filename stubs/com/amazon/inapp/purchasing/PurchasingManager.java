// Stand-in for Amazon in-app purchasing, which is not rebuilt: a request is logged and stays unpaid.
package com.amazon.inapp.purchasing;

import android.util.Log;

public class PurchasingManager {

	/**
	 * Never answers here; Amazon's SDK reports purchases to a registered observer.
	 */
	public static void initiatePurchaseRequest(String sku) {
		Log.i("PurchasingManager", "initiatePurchaseRequest " + sku);
	}
}
