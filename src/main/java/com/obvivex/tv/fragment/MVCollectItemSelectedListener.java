package com.obvivex.tv.fragment;

import android.view.View;
import android.widget.AdapterView;

/**
 * Tracks the selected grid cell. It moves the focus animation from the last cell to the new one
 * and stores the new one in fragment.contentView.
 */
class MVCollectItemSelectedListener implements AdapterView.OnItemSelectedListener {

	final MVCollectFragment fragment;

	MVCollectItemSelectedListener(MVCollectFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

		// The selected position is stored in itemsPerPage as it stands.
		fragment.itemsPerPage = position;
		if (fragment.contentView != null) {
			fragment.showLooseFocusAinimation(fragment.contentView);
		}

		if (view != null) {
			// The new cell is only animated when the grid itself has focus, but it is still
			// recorded as contentView.
			if (fragment.gridView.isFocused()) {
				fragment.showOnFocusAnimation(view);
			}
		}
		fragment.contentView = view;
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}
}
