/*
 * Reads and writes string values in one private SharedPreferences file under keys the caller
 * supplies.
 */
package com.obvivex.xmpp.listener;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 工具
 * 
 */
public class SharedPrefsUtil {
	private static final String SHARED_PREF_FILE_NAME = "RayArrayingSharedPreferences";

	/**
	 * Returns an empty string when context is null or the key is absent, so a missing value looks
	 * the same as a stored empty one.
	 */
	public static String getSharedPreferences(Context context, String key) {
		String value = "";
		if (context != null) {
			SharedPreferences sharedPreferences = context.getSharedPreferences(
					SHARED_PREF_FILE_NAME, Context.MODE_PRIVATE);
			if (sharedPreferences != null) {
				value = sharedPreferences.getString(key, "");
			}
		}
		return value;
	}

	/**
	 * Unlike the getter, this does not check context for null.
	 */
	public static void setSharedPreferences(Context context, String key,
			String value) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(
				SHARED_PREF_FILE_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor sharedPreferencesEditor = sharedPreferences
				.edit();
		sharedPreferencesEditor.putString(key, value);
		// commit() writes synchronously and returns a success flag, which is ignored here.
		sharedPreferencesEditor.commit();
	}
}
