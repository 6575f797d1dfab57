// Replacement for the OpenUDID library, which no registry serves: a random id, made once and kept
// in the app's SharedPreferences.
package org.OpenUDID;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class OpenUDID_manager {

	private static String openUDID;

	/**
	 * Sets the id before returning, where OpenUDID's sync finishes asynchronously.
	 */
	public static void sync(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("openudid", Context.MODE_PRIVATE);
		openUDID = prefs.getString("openudid", null);
		if (openUDID == null) {
			openUDID = UUID.randomUUID().toString();
			prefs.edit().putString("openudid", openUDID).commit();
		}
	}

	public static boolean isInitialized() {
		return openUDID != null;
	}

	public static String getOpenUDID() {
		return openUDID;
	}
}
