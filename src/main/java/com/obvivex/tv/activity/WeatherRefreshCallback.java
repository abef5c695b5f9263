/*
 * Parses the weather JSON reply into Weather entries and passes them to updateForecast, differing
 * from WeatherListCallback only in passing 17 instead of 34.
 */
package com.obvivex.tv.activity;

import com.obvivex.tv.common.utils.StringCallback2;
import com.obvivex.tv.common.utils.WeatherUtils;
import com.obvivex.tv.entities.Weather;

import java.util.List;

class WeatherRefreshCallback implements StringCallback2 {
	final SettingWeatherSetupActivity activity;

	WeatherRefreshCallback(SettingWeatherSetupActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onBack(String datas) {
		List<Weather> weathers = WeatherUtils.jsonToWeather(datas);
		this.activity.updateForecast(weathers, 17);
	}
}
