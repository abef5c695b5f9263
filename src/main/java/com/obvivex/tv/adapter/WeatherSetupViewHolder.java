/*
 * Row holder for WeatherSetupAdapter: one province-name text view and its owning adapter.
 */
package com.obvivex.tv.adapter;

import com.obvivex.tv.widget.CustomTextView;

class WeatherSetupViewHolder {
	final WeatherSetupAdapter adapter;
	CustomTextView textView;

	WeatherSetupViewHolder(WeatherSetupAdapter adapter) {
		this.adapter = adapter;
	}
}
