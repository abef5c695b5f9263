/*
 * Row holder for WeatherCityAdapter: one city-name text view and its owning adapter.
 */
package com.obvivex.tv.adapter;

import com.obvivex.tv.widget.CustomTextView;

class WeatherCityViewHolder {
	final WeatherCityAdapter adapter;
	CustomTextView textView;

	WeatherCityViewHolder(WeatherCityAdapter adapter) {
		this.adapter = adapter;
	}
}
