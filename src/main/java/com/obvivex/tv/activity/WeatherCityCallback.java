/*
 * Passes a non-null city list result, cast to a List, to the weather activity's updateBackground
 * along with the Weather captured at construction; a null result does nothing.
 */
package com.obvivex.tv.activity;

import com.obvivex.tv.callback.ObjectStatusListener;
import com.obvivex.tv.entities.Weather;

import java.util.List;

class WeatherCityCallback implements ObjectStatusListener {
	final SettingWeatherSetupActivity activity;
	private final Weather weather;

	WeatherCityCallback(SettingWeatherSetupActivity activity, Weather temp) {
		this.activity = activity;
		this.weather = temp;
	}

	@Override
	public void onBack(Object status) {
		if (status != null)
			this.activity.updateBackground((List) status, this.weather);
	}
}
