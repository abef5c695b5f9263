/*
 * Click listener shared by all five grids of a ChannelFilterPopup. It finds the clicked grid by
 * identity, stores that column's value and position, and highlights it.
 */
package com.obvivex.tv.common.popup;

import android.view.View;
import android.widget.AdapterView;

class ChannelFilterItemListener implements AdapterView.OnItemClickListener {
	final ChannelFilterPopup filter;
	ChannelFilterItemListener(ChannelFilterPopup filter) {
		this.filter = filter;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		for (int i = 0; i < ChannelFilterPopup.TOTAL_SIZE; i++) {
			if (parent == filter.gridViews[i]) {
				filter.selectedValues[i] = filter.categories[i].valuesArray[position];
				filter.selectedIndexes[i] = position;
				filter.gridAdapters[i].setSelectedItemColor(position);
				// Each click reports the whole selection at once, so the popup's listener must
				// already be set.
				filter.listener.back(filter.selectedValues, filter.selectedIndexes);
			}
		}
	}
}
