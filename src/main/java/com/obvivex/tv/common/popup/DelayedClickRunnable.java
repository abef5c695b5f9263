/*
 * Runs 200 ms after a hint button gains focus and commits that button's label. A non-empty label
 * goes to the window's TextSelectListener, and then the window closes.
 */
package com.obvivex.tv.common.popup;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

class DelayedClickRunnable implements Runnable {
	final KeyHintPopupWindow popup;
	private final View focusedView;

	DelayedClickRunnable(KeyHintPopupWindow popup, View focusedView) {
		this.popup = popup;
		this.focusedView = focusedView;
	}

	public void run() {
		Button b = (Button) this.focusedView;
		String s = (String) b.getText();
		if (!TextUtils.isEmpty(s)) {
			this.popup.listener.onBack(s);
			popup.dismiss();
		}
	}
}
