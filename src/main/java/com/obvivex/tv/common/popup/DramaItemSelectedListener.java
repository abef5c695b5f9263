/*
 * Reports every selection change in the episode grid to the popup's focus listener, if one was
 * supplied, as changeFocus(true); the selected row itself is not used.
 */
package com.obvivex.tv.common.popup;

import android.view.View;
import android.widget.AdapterView;

import com.obvivex.tv.widget.VerticalSmoothGridSelectCallback;

class DramaItemSelectedListener implements VerticalSmoothGridSelectCallback {
	final VideoDetailPopup popup;

	DramaItemSelectedListener(VideoDetailPopup popup) {
		this.popup = popup;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View v, int position,
                               long index) {
		if (this.popup.focusListener != null)
			this.popup.focusListener.changeFocus(true);
	}
}
