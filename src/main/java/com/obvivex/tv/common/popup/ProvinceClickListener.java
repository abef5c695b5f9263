/*
 * Click handler for the province list. It highlights the clicked province and loads that
 * province's cities from cityMap, keyed by its province ID, into the city adapter.
 */
package com.obvivex.tv.common.popup;

import android.view.View;
import android.widget.AdapterView;

import com.obvivex.tv.entities.City;
import com.obvivex.tv.entities.Province;

import java.util.List;

class ProvinceClickListener implements AdapterView.OnItemClickListener {
	final CityPickerPopup popup;
	ProvinceClickListener(CityPickerPopup popup) {
		this.popup = popup;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		popup.provinceAdapter.setSelected(position);
		popup.provinceAdapter.notifyDataSetChanged();

		Province temp = (Province) parent.getItemAtPosition(position);
		List<City> data = popup.cityMap.get(temp.getProID());
		popup.cityAdapter.addData(data);
	}
}
