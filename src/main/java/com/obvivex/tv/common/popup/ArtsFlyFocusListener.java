/*
 * Shows the page-range list's fly focus highlight while that list has focus and hides it when
 * focus leaves, passing View.VISIBLE (0) or View.GONE (8).
 */
package com.obvivex.tv.common.popup;

import com.obvivex.tv.widget.FocusCallback;

class ArtsFlyFocusListener implements FocusCallback {
	final VideoDetailPopup popup;

	ArtsFlyFocusListener(VideoDetailPopup popup) {
		this.popup = popup;
	}

	@Override
	public void focus(boolean flag) {
		if (flag)
			this.popup.artsListView.getEffectFly().setFocusViewVisible(0);
		else
			this.popup.artsListView.getEffectFly().setFocusViewVisible(8);
	}
}
