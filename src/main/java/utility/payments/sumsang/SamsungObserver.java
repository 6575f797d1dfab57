/*
 * The observer holds the id-to-sku map handed in by MainActivity. onPayment translates the item
 * id, and sendBuy builds and posts the JSON message.
 */
package utility.payments.sumsang;

import com.easyndk.classes.AndroidNDKHelper;
import com.sec.android.iap.lib.helper.SamsungIapHelper;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Listens for the end of a Samsung payment and tells the native side with "recvBuy", under the
 * game's sku: the Samsung item id mapped back through IDS_2_ITEMS, or the id itself when
 * getConsoleStatus() is true.
 */
public class SamsungObserver implements SamsungIapHelper.OnPaymentListener {

	private final boolean consoleStatus;
	private final HashMap<String, String> IDS_2_ITEMS;

	public SamsungObserver(boolean consoleStatus, HashMap<String, String> IDS_2_ITEMS) {
		this.consoleStatus = consoleStatus;
		this.IDS_2_ITEMS = IDS_2_ITEMS;
	}

	public boolean getConsoleStatus() {
		return consoleStatus;
	}

	public void onPayment(String itemId, boolean paid) {
		// With consoleStatus false, an id missing from the map gives null, and the message then
		// carries no sku, e.g. recvBuy {"paid":false}.
		sendBuy(consoleStatus ? itemId : IDS_2_ITEMS.get(itemId), paid);
	}

	/** Sends "recvBuy" {"sku", "paid"}; the Google Play observer answers through it too. */
	public static void sendBuy(String sku, boolean paid) {
		JSONObject prms = new JSONObject();
		try {
			// JSONObject.put with a null value removes the key instead of storing null, which is
			// why an unknown sku drops "sku".
			prms.put("sku", sku);
			prms.put("paid", paid);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		AndroidNDKHelper.SendMessageWithParameters("recvBuy", prms);
	}
}
