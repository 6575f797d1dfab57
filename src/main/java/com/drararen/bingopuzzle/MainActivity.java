/*
 * Builds the game's Utility at start-up. It syncs the device id, then fills in the app name, icon,
 * Chartboost, both billing helpers and the sku/Samsung id maps. Last, it registers the Utility as
 * the receiver of native calls. Google Play results go through SamsungObserver.sendBuy, so both
 * stores answer with the same recvBuy message.
 */
package com.drararen.bingopuzzle;

import android.os.Bundle;

import com.chartboost.sdk.Chartboost;
import com.drararen.util.Utility;
import com.easyndk.classes.AndroidNDKHelper;
import com.google.biling.util.IabHelper;
import com.sec.android.iap.lib.helper.SamsungIapHelper;

import java.util.HashMap;

import org.OpenUDID.OpenUDID_manager;
import org.cocos2dx.lib.Cocos2dxActivity;

import utility.payments.sumsang.SamsungObserver;

public class MainActivity extends Cocos2dxActivity {

	// Placeholder: the game's Samsung catalogue (item group id, game sku -> Samsung item id) is not
	// in the first commit.
	static final String SS_ITEM_GROUP_ID = "100000000000";
	static final String[][] SS_ITEMS = { { "coins_small", "000000000001" },
			{ "coins_large", "000000000002" } };

	Utility utility;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		OpenUDID_manager.sync(this);

		utility = new Utility();
		utility.activity = this;
		utility.sAppName = getString(R.string.app_name);
		utility.icon = R.drawable.icon;
		utility.cb = new Chartboost();

		utility.ggIapHelper = new IabHelper(this);
		utility.ggPurchaseObserver = new IabHelper.OnIabPurchaseFinishedListener() {
			public void onIabPurchaseFinished(String sku, boolean paid) {
				SamsungObserver.sendBuy(sku, paid);
			}
		};

		utility.SS_ITEM_GROUP_ID = SS_ITEM_GROUP_ID;
		utility.ITEMS_2_IDS = new HashMap<String, String>();
		utility.IDS_2_ITEMS = new HashMap<String, String>();
		// Each pair fills both directions; a repeated sku or id keeps only the last pair in that
		// map.
		for (String[] item : SS_ITEMS) {
			utility.ITEMS_2_IDS.put(item[0], item[1]);
			utility.IDS_2_ITEMS.put(item[1], item[0]);
		}
		utility.ssIapHelper = new SamsungIapHelper();
		// false makes the observer report the game sku looked up in IDS_2_ITEMS rather than the
		// raw Samsung id.
		utility.ssPurchaseObserver = new SamsungObserver(false, utility.IDS_2_ITEMS);

		// Done last, so native calls reach a Utility whose fields are already set.
		AndroidNDKHelper.SetNDKReciever(utility);
	}
}
