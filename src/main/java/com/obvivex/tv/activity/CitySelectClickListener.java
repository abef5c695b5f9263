/*
 * Opens the city picker: a click inflates the city selection layout, builds a CityPickerPopup on
 * it with a callback that refetches weather on success, and shows it anchored on the weather setup
 * layout.
 */
package com.obvivex.tv.activity;

import android.view.LayoutInflater;
import android.view.View;

import com.obvivex.tv.R;
import com.obvivex.tv.common.popup.CityPickerPopup;

class CitySelectClickListener implements View.OnClickListener {
	final SettingWeatherSetupActivity activity;

	CitySelectClickListener(SettingWeatherSetupActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		LayoutInflater inflater = this.activity.getLayoutInflater();
		View contentView = inflater.inflate(R.layout.setting_weather_setup_select_city, null);
		CityPickerPopup pickpopup = new CityPickerPopup(this.activity, contentView,
				new CitySelectDialogCallback(this));
		pickpopup.show(this.activity.findViewById(R.id.weather_sutep_layout));
	}
}
