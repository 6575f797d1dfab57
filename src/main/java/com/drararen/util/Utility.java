/*
 * Bridges calls from the native game layer to Android features: store pages, in-app purchases,
 * Chartboost ads, a feedback mail and a delayed reminder notification. The activity,
 * mCurrentStore, the store helpers and observers, and the item maps are public fields that must be
 * assigned before the matching method runs. Most methods read their JSON parameters on the calling
 * thread and then post the real work to the activity's UI thread. Device id and store code are
 * sent back to native code through AndroidNDKHelper messages.
 */
package com.drararen.util;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;

import com.amazon.inapp.purchasing.PurchasingManager;
import com.chartboost.sdk.Chartboost;
import com.easyndk.classes.AndroidNDKHelper;
import com.google.biling.util.IabHelper;
import com.sec.android.iap.lib.helper.SamsungIapHelper;

import java.util.HashMap;

import org.OpenUDID.OpenUDID_manager;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONException;
import org.json.JSONObject;

import utility.payments.sumsang.SamsungObserver;

public class Utility {

	/**
	 * Store codes compared against mCurrentStore; sendSTI passes the raw number to native code.
	 */
	public static final int STORE_GOOGLE = 0;
	public static final int STORE_AMAZON = 1;
	public static final int STORE_SAMSUNG = 2;

	public Cocos2dxActivity activity = null;

	public String sAppName = null;
	public int icon = 0;

	public Chartboost cb;

	public IabHelper ggIapHelper;
	public IabHelper.OnIabPurchaseFinishedListener ggPurchaseObserver;

	/**
	 * Chooses the branch taken by goAppStore and buy; defaults to the Google store (0).
	 */
	public int mCurrentStore = STORE_GOOGLE;

	// ------------samsung variable-----------------
	public SamsungIapHelper ssIapHelper = null;
	public SamsungObserver ssPurchaseObserver;
	public String SS_ITEM_GROUP_ID;
	public HashMap<String, String> IDS_2_ITEMS;
	/**
	 * Maps the game's sku to the Samsung item id that buySamsung passes to the payment call.
	 */
	public HashMap<String, String> ITEMS_2_IDS;


	public void goAppStore(JSONObject prms) {
		activity.runOnUiThread(new Runnable() {
			public void run() {
				Intent it = new Intent(Intent.ACTION_VIEW);
				String prefix = "market://details?id=";

				if(mCurrentStore == STORE_AMAZON)
					prefix = "amzn://apps/android?p=";

				else if(mCurrentStore == STORE_SAMSUNG)
					prefix = "samsungapps://ProductDetail/";

				String url = prefix + activity.getPackageName();

				it.setData(Uri.parse(url));
				it = Intent.createChooser(it, null);
				activity.startActivity(it);
			}
		});
	}

	/**
	 * Returns the empty string and sends nothing when OpenUDID is not initialized; otherwise it
	 * also pushes the id to native code as "recvUUID".
	 */
	public String getKey() {
		String key = "";
		if (OpenUDID_manager.isInitialized()) {
			key = OpenUDID_manager.getOpenUDID();

			JSONObject prms = new JSONObject();

			try {
				prms.put("uuid", key);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			AndroidNDKHelper.SendMessageWithParameters("recvUUID", prms);
		}

		return key;
	}

	public void sendSTI() {
		JSONObject prms = new JSONObject();
		try {
			prms.put("sti", mCurrentStore);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		AndroidNDKHelper.SendMessageWithParameters("recvSTI", prms);
	}
	
	public void uLog(String event) {
		activity.runOnUiThread(new Runnable() {
			public void run() {
			}
		});
	}

	/**
	 * The sku is read before posting, so a missing "sku" key throws to the caller and no purchase
	 * starts; an unknown store code does nothing.
	 */
	public void buy(JSONObject prms) throws JSONException {
		final String sku = prms.getString("sku");
		Log.i("purchase", "purchase sku:" + sku);
		activity.runOnUiThread(new Runnable() {
			public void run() {
				if (mCurrentStore == STORE_AMAZON){
					buyAmazon(sku);
				}
				else if (mCurrentStore == STORE_GOOGLE){
					buyGoogle(sku);
				}else if (mCurrentStore == STORE_SAMSUNG){
					buySamsung(sku);
				}
			}
		});
	}

	public void buySamsung(String item) {
		String ssItem = ITEMS_2_IDS.get(item);

		// When the observer reports console status the raw sku is sent instead of the mapped
		// Samsung id.
		if(ssPurchaseObserver.getConsoleStatus()){
			ssItem = item;
		}

		Log.i("utility", ">> buy samsung sku:" + ssItem);
		ssIapHelper.startPayment(SS_ITEM_GROUP_ID, ssItem, true,
				ssPurchaseObserver);

	}

	private void buyAmazon(String sku) {
		PurchasingManager.initiatePurchaseRequest(sku);

	}

	private void buyGoogle(String sku) {

		// Any Throwable from the purchase flow is caught and only printed, so the caller sees no
		// failure.
		try {
			ggIapHelper.launchPurchaseFlow(activity, sku, 1011,
					ggPurchaseObserver, "");
		} catch (Throwable t) {
			t.printStackTrace();
		}

	}

	public void showCBADs(JSONObject prms) throws JSONException {
		// A missing "cb" key throws here, before anything is posted.
		final String location = prms.getString("cb");
		activity.runOnUiThread(new Runnable() {
			public void run() {
				cb.showInterstitial(location);
			}
		});
	}

	public void showCBMore(JSONObject prms) {
		activity.runOnUiThread(new Runnable() {
			public void run() {
				cb.showMoreApps();
			}
		});
	}

	public void feedback(JSONObject prms) {
		activity.runOnUiThread(new Runnable() {
			public void run() {
				Intent intent = new Intent(Intent.ACTION_SEND);
				intent.setType("text/plain");
				String[] strEmailReceiver = new String[] { "support@mail.example" };
				intent.putExtra(Intent.EXTRA_EMAIL, strEmailReceiver);
				// Calling getKey here also sends "recvUUID" to native code; the brackets stay
				// empty if OpenUDID is not ready.
				String title = sAppName + " Feedback" + "[" + getKey() + "]";
				intent.putExtra(Intent.EXTRA_SUBJECT, title);
				activity.startActivity(Intent.createChooser(intent, title));
			}
		});
	}

	public void postNotification(JSONObject prms) throws JSONException {
		// Delay in seconds; for example 3600 schedules the alarm at now plus 3,600,000 ms.
		final long sec = prms.getLong("notify");

		activity.runOnUiThread(new Runnable() {
			public void run() {
				AlarmManager am = (AlarmManager) activity
						.getSystemService(Context.ALARM_SERVICE);
				Intent intent = new Intent(activity, NotificationReceiver.class);
				intent.putExtra("packageName", activity.getPackageName());
				intent.putExtra("title", sAppName);
				intent.putExtra("icon", icon);
				intent.putExtra("text", "Hey buddy, your bonus is ready, come to collect");
				PendingIntent pi = PendingIntent.getBroadcast(activity, 0,
						intent, PendingIntent.FLAG_ONE_SHOT);
				// Cancelling first drops an alarm already set for the matching PendingIntent, so
				// one pending reminder remains.
				am.cancel(pi);
				am.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis()
						+ (sec * 1000), pi);

			}
		});
	}

	/**
	 * Fired by the alarm; posts notification 11 that opens the app's launcher activity.
	 */
	public static class NotificationReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context c, Intent intent) {
			String title = intent.getStringExtra("title");
			String packageName = intent.getStringExtra("packageName");
			String text = intent.getStringExtra("text");
			NotificationManager nm = (NotificationManager) c
					.getSystemService(Context.NOTIFICATION_SERVICE);
			// Removes an earlier notification 11 so only one reminder shows.
			nm.cancel(11);

			PackageManager pm = c.getPackageManager();
			// Falls back to the receiving context's own package when the extra is absent.
			if (packageName == null)
				packageName = c.getPackageName();

			Intent intentNew = pm.getLaunchIntentForPackage(packageName);
			Intent notificationIntent = new Intent();
			notificationIntent.setComponent(intentNew.getComponent());
			notificationIntent.setAction(Intent.ACTION_MAIN);
			notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			notificationIntent.addCategory(Intent.CATEGORY_LAUNCHER);
			PendingIntent contentIntent = PendingIntent.getActivity(c, 200,
					notificationIntent, 0);

			Notification n = new Notification(intent.getIntExtra("icon", 0), title,
					System.currentTimeMillis());
			n.defaults |= Notification.DEFAULT_SOUND;
			// Auto-cancel removes the notification once it is tapped.
			n.flags |= Notification.FLAG_AUTO_CANCEL;
			n.setLatestEventInfo(c, title, text, contentIntent);

			nm.notify(11, n);
		}

	}

}
