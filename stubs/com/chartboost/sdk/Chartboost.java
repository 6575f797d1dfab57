// Stand-in for the Chartboost ad service, which is not rebuilt: it logs what would show.
package com.chartboost.sdk;

import android.util.Log;

public class Chartboost {

	/**
	 * Only logs; Chartboost would display an ad.
	 */
	public void showInterstitial(String location) {
		Log.i("Chartboost", "showInterstitial " + location);
	}

	public void showMoreApps() {
		Log.i("Chartboost", "showMoreApps");
	}
}
