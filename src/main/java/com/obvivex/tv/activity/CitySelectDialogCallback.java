/*
 * Bridges the city picker back to the weather screen: a true result makes the owning activity
 * fetch weather again, and false does nothing.
 */
package com.obvivex.tv.activity;

class CitySelectDialogCallback implements CitySelectListener {
	final CitySelectClickListener clickListener;

	CitySelectDialogCallback(CitySelectClickListener clicklistener) {
		this.clickListener = clicklistener;
	}

	@Override
	public void onBack(boolean result) {
		if (result)
			this.clickListener.activity.fetchWeather();
	}
}
