/*
 * Moves the focus animation from the previously selected concert cell to the new one and stores
 * the new cell in fragment.contentView.
 */
package com.obvivex.tv.fragment;

import android.view.View;
import android.widget.AdapterView;

class MVConcertItemSelectedListener implements AdapterView.OnItemSelectedListener {

	final MVConcertFragment fragment;

	MVConcertItemSelectedListener(MVConcertFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

		if (fragment.contentView != null) {
			fragment.showLooseFocusAinimation(fragment.contentView);
		}

		if (view != null) {
			// The new cell is animated only while the grid holds focus, but it is recorded either
			// way.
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
