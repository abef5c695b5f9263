/*
 * Parses the weather JSON reply into a list of Weather entries and hands it to updateForecast with
 * 34, where WeatherRefreshCallback passes 17 for the same call.
 */
package com.obvivex.tv.activity;

import com.obvivex.tv.common.utils.StringCallback2;
import com.obvivex.tv.common.utils.WeatherUtils;
import com.obvivex.tv.entities.Weather;

import java.util.List;

class WeatherListCallback implements StringCallback2 {
	final SettingWeatherSetupActivity activity;

	WeatherListCallback(SettingWeatherSetupActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onBack(String datas) {
		List<Weather> weathers = WeatherUtils.jsonToWeather(datas);
		this.activity.updateForecast(weathers, 34);
	}
}
