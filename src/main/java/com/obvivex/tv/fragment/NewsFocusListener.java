/*
 * Maps focus moves in the news player to its popup window; both directions first cancel the
 * pending 100003 auto-dismiss, so it cannot fire after the window is handled directly.
 */
package com.obvivex.tv.fragment;

import com.obvivex.tv.callback.FocusChangeListener;

class NewsFocusListener implements FocusChangeListener {
	final PlayerNewsFragment fragment;

	NewsFocusListener(PlayerNewsFragment n) {
		fragment = n;
	}

	@Override
	public void changeFocus(boolean toMainArea) {
		if (toMainArea) {
			fragment.handler.removeMessages(100003);
			fragment.handleDismissWindow();
		}
	}

	@Override
	public void changeFocusMenu(boolean toMenuArea) {
		if (toMenuArea) {
			fragment.handler.removeMessages(100003);
			fragment.dismissWindow();
		}
	}
}
