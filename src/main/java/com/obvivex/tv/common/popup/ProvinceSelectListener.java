/*
 * Selection listener for the province list. Moving the selection highlights the province and loads
 * its cities from cityMap by province ID without a click; losing the selection changes nothing.
 */
package com.obvivex.tv.common.popup;

import android.view.View;
import android.widget.AdapterView;

import com.obvivex.tv.entities.City;
import com.obvivex.tv.entities.Province;

import java.util.List;

class ProvinceSelectListener implements AdapterView.OnItemSelectedListener {
	final CityPickerPopup popup;
	ProvinceSelectListener(CityPickerPopup popup) {
		this.popup = popup;
	}
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// Keeps the highlight on the newly selected province, matching what a click does.
		popup.provinceAdapter.setSelected(position);
		popup.provinceAdapter.notifyDataSetChanged();

		Province temp = (Province) parent.getItemAtPosition(position);
		List<City> data = popup.cityMap.get(temp.getProID());
		popup.cityAdapter.addData(data);
	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {
	}
}
