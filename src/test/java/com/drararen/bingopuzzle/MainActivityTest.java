/*
 * Runs MainActivity under Robolectric and drives its Utility the way the native side would,
 * through AndroidNDKHelper.receiveCppMessage. It checks the effects through the log lines the
 * stubs write and through Robolectric shadows: messages back to native, store helper calls and
 * started intents. Each test gets a fresh activity and an empty log, so each log list holds only
 * that test's calls. Store and observer are swapped on activity.utility directly to reach the
 * Samsung, Amazon and console-status paths.
 */
package com.drararen.bingopuzzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.drararen.util.Utility;
import com.easyndk.classes.AndroidNDKHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowLog;

import utility.payments.sumsang.SamsungObserver;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private MainActivity activity;

	@Before
	public void launch() {
		// setup() runs onCreate, so the Utility exists and is registered as receiver before any
		// test calls it.
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Drops start-up logging so the assertions can compare exact lists.
		ShadowLog.clear();
	}

	private Object nativeCall(String method, String prms) throws Exception {
		return AndroidNDKHelper.receiveCppMessage(method, new JSONObject(prms));
	}

	/**
	 * Returns the messages of one tag in logged order; toString gives the bracketed, comma-joined
	 * form the tests compare against.
	 */
	private List<String> logs(String tag) {
		List<String> msgs = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
			msgs.add(item.msg);
		return msgs;
	}

	/**
	 * Requires the next started activity to be a chooser; the intent it wraps sits in its
	 * EXTRA_INTENT.
	 */
	private Intent chosen() {
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		return chooser;
	}

	@Test
	public void startAnswersStoreId() throws Exception {
		nativeCall("sendSTI", "{}");
		assertEquals("[recvSTI {\"sti\":0}]", logs("AndroidNDKHelper").toString());
	}

	@Test
	public void goAppStoreViewsTheCurrentStore() throws Exception {
		String[] prefixes = { "market://details?id=", "amzn://apps/android?p=",
				"samsungapps://ProductDetail/" };
		// Indexes prefixes by the store value, so this loop relies on the store constants being 0,
		// 1 and 2 for Google, Amazon and Samsung.
		for (int store = Utility.STORE_GOOGLE; store <= Utility.STORE_SAMSUNG; store++) {
			activity.utility.mCurrentStore = store;
			nativeCall("goAppStore", "{}");
			Intent view = chosen().getParcelableExtra(Intent.EXTRA_INTENT);
			assertEquals(Intent.ACTION_VIEW, view.getAction());
			assertEquals(prefixes[store] + "com.drararen.bingopuzzle", view.getDataString());
		}
	}

	@Test
	public void getKeyReturnsTheSyncedIdAndSendsIt() throws Exception {
		String key = (String) nativeCall("getKey", "{}");
		// The key must equal the id OpenUDID_manager.sync saved in the openudid preferences during
		// onCreate.
		assertEquals(key, activity.getSharedPreferences("openudid", Context.MODE_PRIVATE)
				.getString("openudid", null));
		assertEquals("[recvUUID {\"uuid\":\"" + key + "\"}]", logs("AndroidNDKHelper").toString());
	}

	@Test
	public void feedbackMailsSupportWithTheKeyInItsTitle() throws Exception {
		nativeCall("feedback", "{}");
		Intent chooser = chosen();
		String title = "Game Feedback[" + activity.utility.getKey() + "]";
		assertEquals(title, chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals("support@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
	}

	@Test
	public void buyOnGoogleAnswersUnpaid() throws Exception {
		// Google Play is the default store; its stub answers unpaid at once, and the listener set
		// in onCreate relays that as recvBuy.
		nativeCall("buy", "{\"sku\":\"coins_small\"}");
		assertEquals("[recvBuy {\"sku\":\"coins_small\",\"paid\":false}]",
				logs("AndroidNDKHelper").toString());
	}

	@Test
	public void buyOnSamsungMapsTheSku() throws Exception {
		activity.utility.mCurrentStore = Utility.STORE_SAMSUNG;
		nativeCall("buy", "{\"sku\":\"coins_large\"}");
		// An unknown sku has no Samsung id, so startPayment gets null and the answer carries no
		// sku.
		nativeCall("buy", "{\"sku\":\"unknown\"}");
		// With console status true, the expected log shows the sku passed to startPayment
		// unmapped, and the observer echoes it back unchanged.
		activity.utility.ssPurchaseObserver = new SamsungObserver(true, activity.utility.IDS_2_ITEMS);
		nativeCall("buy", "{\"sku\":\"coins_small\"}");
		assertEquals("[startPayment 100000000000 000000000002, startPayment 100000000000 null, "
				+ "startPayment 100000000000 coins_small]", logs("SamsungIapHelper").toString());
		assertEquals("[recvBuy {\"sku\":\"coins_large\",\"paid\":false}, recvBuy {\"paid\":false}, "
				+ "recvBuy {\"sku\":\"coins_small\",\"paid\":false}]", logs("AndroidNDKHelper").toString());
	}

	@Test
	public void buyOnAmazonRequestsTheSku() throws Exception {
		activity.utility.mCurrentStore = Utility.STORE_AMAZON;
		// The Amazon stub never answers, so only the request log is checked.
		nativeCall("buy", "{\"sku\":\"coins_small\"}");
		assertEquals("[initiatePurchaseRequest coins_small]", logs("PurchasingManager").toString());
	}

	@Test
	public void buyWithoutSkuThrowsAndBuysNothing() throws Exception {
		try {
			// A missing sku makes the JSON read throw before any store is asked, so neither
			// billing nor native logs appear.
			nativeCall("buy", "{}");
			fail();
		} catch (JSONException expected) {
		}
		assertTrue(logs("IabHelper").isEmpty());
		assertTrue(logs("AndroidNDKHelper").isEmpty());
	}

	@Test
	public void chartboostShowsAds() throws Exception {
		nativeCall("showCBADs", "{\"cb\":\"Level End\"}");
		nativeCall("showCBMore", "{}");
		try {
			// A missing cb key throws, so only the two earlier calls are logged.
			nativeCall("showCBADs", "{}");
			fail();
		} catch (JSONException expected) {
		}
		assertEquals("[showInterstitial Level End, showMoreApps]", logs("Chartboost").toString());
	}

	@Test
	public void postNotificationKeepsOneAlarm() throws Exception {
		AlarmManager am = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
		try {
			nativeCall("postNotification", "{}");
			fail();
		} catch (JSONException expected) {
		}
		assertNull(shadowOf(am).peekNextScheduledAlarm());

		// now is taken between the two calls. The 60-second request replaces the hour-long alarm,
		// leaving one alarm at about now + 60000 ms, within 1000 ms.
		nativeCall("postNotification", "{\"notify\":3600}");
		long now = System.currentTimeMillis();
		nativeCall("postNotification", "{\"notify\":60}");
		List<ScheduledAlarm> alarms = shadowOf(am).getScheduledAlarms();
		assertEquals(1, alarms.size());
		assertEquals(AlarmManager.RTC_WAKEUP, alarms.get(0).getType());
		assertTrue(Math.abs(alarms.get(0).getTriggerAtMs() - (now + 60000)) < 1000);
	}

	@Test
	public void firedAlarmPostsOneBonusNotification() throws Exception {
		AlarmManager am = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
		NotificationManager nm = (NotificationManager) activity
				.getSystemService(Context.NOTIFICATION_SERVICE);
		// Two schedule-and-fire rounds must still leave exactly one notification, found under id
		// 11.
		for (int i = 0; i < 2; i++) {
			nativeCall("postNotification", "{\"notify\":60}");
			shadowOf(am).fireAlarm(shadowOf(am).peekNextScheduledAlarm());
			// Runs the work that firing the alarm queued on the main looper before the next round
			// or the checks.
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(1, shadowOf(nm).size());
		Notification n = shadowOf(nm).getNotification(11);
		assertEquals("Game", shadowOf(n).getContentTitle());
		assertEquals("Hey buddy, your bonus is ready, come to collect", shadowOf(n).getContentText());
		assertEquals(R.drawable.icon, n.icon);
		// Tapping the notification reopens MainActivity and clears it; posting it plays the
		// default sound.
		assertTrue((n.flags & Notification.FLAG_AUTO_CANCEL) != 0);
		assertTrue((n.defaults & Notification.DEFAULT_SOUND) != 0);
		Intent launched = shadowOf(n.contentIntent).getSavedIntent();
		assertEquals(MainActivity.class.getName(), launched.getComponent().getClassName());
		assertTrue(shadowOf(n.contentIntent).isActivityIntent());
	}
}
