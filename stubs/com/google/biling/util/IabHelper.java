// Stand-in for Google Play in-app billing, which is not rebuilt: every purchase ends unpaid.
package com.google.biling.util;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class IabHelper {

	public interface OnIabPurchaseFinishedListener {
		void onIabPurchaseFinished(String sku, boolean paid);
	}

	public IabHelper(Context context) {
	}

	public void launchPurchaseFlow(Activity act, String sku, int requestCode,
			OnIabPurchaseFinishedListener listener, String extraData) {
		Log.i("IabHelper", "launchPurchaseFlow " + sku);
		// Answers unpaid at once; Google Play would first show its purchase screen.
		listener.onIabPurchaseFinished(sku, false);
	}
}
