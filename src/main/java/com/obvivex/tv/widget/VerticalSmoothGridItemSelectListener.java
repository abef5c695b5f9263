/*
 * Selection listener for a VerticalSmoothGridView. It forwards each selection to the callback
 * first and then calls the grid's itemSelected with the selected view, in that order.
 * onNothingSelected does nothing.
 */
package com.obvivex.tv.widget;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;

class VerticalSmoothGridItemSelectListener implements
		OnItemSelectedListener {
	final VerticalSmoothGridView listView;
	private final VerticalSmoothGridSelectCallback callback;

	VerticalSmoothGridItemSelectListener(VerticalSmoothGridView listView,
			VerticalSmoothGridSelectCallback callback) {
		this.listView = listView;
		this.callback = callback;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view,
			int position, long id) {
		callback.onItemSelected(parent, view,
				position, id);
		// The view is passed through as received, with no null check in this class.
		listView.itemSelected(view);
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}
}
