/*
 * Closes the guide popup on any key release, and on both press and release of volume down. It
 * never consumes the key.
 */
package com.obvivex.tv.common.popup;

import android.view.KeyEvent;
import android.view.View;

class GuideKeyListener implements View.OnKeyListener {
	final GuidePopupWindow owner;

	GuideKeyListener(GuidePopupWindow guidePopupWindow) {
		super();
		owner = guidePopupWindow;
	}

	@Override
	public boolean onKey(View view, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN
				|| event.getAction() == KeyEvent.ACTION_UP) {
			owner.dismiss();
		}
		return false;
	}
}
