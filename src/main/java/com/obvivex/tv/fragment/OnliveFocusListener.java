/*
 * Gaining focus calls handlerDismissWindow when mHandler exists. A menu focus change, whatever its
 * argument, cancels pending dismissWindowMsg messages and calls dismissWindow(false, false).
 */
package com.obvivex.tv.fragment;

import com.obvivex.tv.callback.FocusChangeListener;

// 在线直播 焦点变化事件
class OnliveFocusListener implements FocusChangeListener {
	final PlayerOnliveFragment fragment;

	OnliveFocusListener(PlayerOnliveFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void changeFocus(boolean arg0) {
		if (arg0) {
			if (fragment.mHandler != null)
				fragment.handlerDismissWindow();
		}
	}

	@Override
	public void changeFocusMenu(boolean arg0) {
		fragment.mHandler.removeMessages(PlayerOnliveFragment.dismissWindowMsg);
		fragment.dismissWindow(false, false);
	}

}
