/*
 * When the page-range list loses focus, this rewinds the episode grid to its first row and shows
 * the grid's focus image, so focus arrives at the top of the grid.
 */
package com.obvivex.tv.common.popup;

import android.view.View;

import com.obvivex.tv.widget.FocusCallback;

class ArtsFocusListener implements FocusCallback {
	final VideoDetailPopup popup;

	ArtsFocusListener(VideoDetailPopup popup) {
		this.popup = popup;
	}

	@Override
	public void focus(boolean flag) {
		// Gaining focus needs no work here; only the loss path resets the grid.
		if (!flag) {
			this.popup.dramaListView.setPrePosition(0);
			this.popup.dramaListView.setSelection(0);
			this.popup.focusContentImage.setVisibility(View.VISIBLE);
		}
	}
}
