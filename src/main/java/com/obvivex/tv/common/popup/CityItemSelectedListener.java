/*
 * Selection listener for the city list: it moves the adapter's highlight to the newly selected row
 * and redraws; losing the selection changes nothing.
 */
package com.obvivex.tv.common.popup;

import android.view.View;
import android.widget.AdapterView;

class CityItemSelectedListener implements AdapterView.OnItemSelectedListener {
	final CityPickerPopup popup;
	CityItemSelectedListener(CityPickerPopup popup) {
		this.popup = popup;
	}
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		popup.cityAdapter.setSelected(position);
		popup.cityAdapter.notifyDataSetChanged();
	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {
	}
}
