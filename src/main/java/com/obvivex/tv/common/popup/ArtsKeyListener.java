/*
 * Moves focus from the page-range list to the episode grid on a D-pad right key-down (action 0,
 * key 22) and consumes only that event.
 */
package com.obvivex.tv.common.popup;

import android.view.KeyEvent;
import android.view.View;

class ArtsKeyListener implements View.OnKeyListener {
	final VideoDetailPopup popup;

	ArtsKeyListener(VideoDetailPopup popup) {
		this.popup = popup;
	}

	@Override
	public boolean onKey(View v, int k, KeyEvent e) {
		boolean flag = false;
		if (e.getAction() == 0 && k == 22) {
			this.popup.dramaListView.requestFocus();
			flag = true;
		}
		return flag;
	}
}
