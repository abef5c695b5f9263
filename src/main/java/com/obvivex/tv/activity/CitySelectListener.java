/*
 * Callback with a boolean result for the city picker; CitySelectDialogCallback refetches weather
 * on true.
 */
package com.obvivex.tv.activity;

public abstract interface CitySelectListener {
	public abstract void onBack(boolean result);
}
