/*
 * Rebuilds the player back popup's lists through initLists when the callback reports true; false
 * does nothing.
 */
package com.obvivex.tv.common.popup;

import com.obvivex.tv.callback.FlagBackListener;

class WindowCloseCallback implements FlagBackListener {
	final PlayerBackPopup window;

	WindowCloseCallback(PlayerBackPopup window) {
		this.window = window;
	}

	@Override
	public void back(boolean flag) {
		if (flag)
			this.window.initLists();
	}
}
