// Stand-in for Samsung in-app purchase, which is not rebuilt: every payment ends unpaid.
package com.sec.android.iap.lib.helper;

import android.util.Log;

public class SamsungIapHelper {

	public interface OnPaymentListener {
		void onPayment(String itemId, boolean paid);
	}

	public void startPayment(String itemGroupId, String itemId, boolean showSuccessDialog,
			OnPaymentListener listener) {
		Log.i("SamsungIapHelper", "startPayment " + itemGroupId + " " + itemId);
		// Answers unpaid at once, without Samsung's payment screen.
		listener.onPayment(itemId, false);
	}
}
