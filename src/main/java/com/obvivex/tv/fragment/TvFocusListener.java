/*
 * Focus callback for the TV player's controls that acts only while isEnd is false. Gaining focus
 * calls handleDismissWindow if mHandler exists. A menu focus change cancels pending
 * dismissWindowMsg messages and dismisses the window at once.
 */
package com.obvivex.tv.fragment;

import com.obvivex.tv.callback.FocusChangeListener;

class TvFocusListener implements FocusChangeListener {

	final PlayerTVFragment fragment;

	TvFocusListener(PlayerTVFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void changeFocus(boolean arg0) {
		if (arg0) {
			if (fragment.mHandler != null) {
				if (!fragment.isEnd)// 判断正在播放
					fragment.handleDismissWindow();
			}
		}
	}

	@Override
	public void changeFocusMenu(boolean arg0) {
		if (!fragment.isEnd) {
			fragment.handler.removeMessages(PlayerTVFragment.dismissWindowMsg);
			fragment.dismissWindow();
		}
	}
}
