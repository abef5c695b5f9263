/*
 * Click handler for the city list. It saves the clicked City's name under the user_local_city
 * preference key, closes the picker, and calls the optional CitySelectListener with true.
 */
package com.obvivex.tv.common.popup;

import android.view.View;
import android.widget.AdapterView;

import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.tv.entities.City;

class CityClickListener implements AdapterView.OnItemClickListener {
	final CityPickerPopup popup;
	CityClickListener(CityPickerPopup popup) {
		this.popup = popup;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		City temp = (City) parent.getItemAtPosition(position);
		String cityName = temp.getName();
		ToolUtils.setSharedPreferences(popup.context, "user_local_city", cityName);
		// The popup is dismissed before the callback runs; a null callback is skipped.
		popup.dismiss();
		if (popup.callback != null) popup.callback.onBack(true);
	}
}
