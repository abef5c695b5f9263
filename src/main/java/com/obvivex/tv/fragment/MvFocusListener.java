/*
 * Ties focus moves in the MV player to its popup window: moving to the main area goes through the
 * dismiss handling, and moving to the menu cancels the queued dismiss and closes it at once.
 */
package com.obvivex.tv.fragment;

import com.obvivex.tv.callback.FocusChangeListener;

class MvFocusListener implements FocusChangeListener {
	final PlayerMVFragment fragment;

	MvFocusListener(PlayerMVFragment outer) {
		this.fragment = outer;
	}

	@Override
	public void changeFocus(boolean toMainArea) {
		if(toMainArea) {
			fragment.handleDismissWindow();
		}
	}

	@Override
	public void changeFocusMenu(boolean toMenuArea) {
		if(toMenuArea) {
			fragment.handler.removeMessages(PlayerMVFragment.MSG_DISMISS_WINDOW);
			fragment.dismissWindow();
		}
	}
}
