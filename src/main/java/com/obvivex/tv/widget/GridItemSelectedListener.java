/*
 * Forwards each grid selection first to the supplied callback and then to the owning grid's
 * itemSelected, so the callback always runs before the grid reacts to the newly selected view.
 */
package com.obvivex.tv.widget;

import android.view.View;
import android.widget.AdapterView;

class GridItemSelectedListener implements AdapterView.OnItemSelectedListener {
	private final VerticalSmoothGridSelectCallback listener;
	final VerticalGridView gridView;

	GridItemSelectedListener(VerticalGridView parent, VerticalSmoothGridSelectCallback selectedListener) {
		this.gridView = parent;
		this.listener = selectedListener;
	}
	
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		listener.onItemSelected(parent, view, position, id);
		gridView.itemSelected(view);
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {// ignored
	}

}
