/*
 * When the live player's controls are shown, the on-screen guide is dismissed; hiding them does
 * nothing.
 */
package com.obvivex.tv.fragment;

import com.obvivex.tv.callback.ShowDismissListener;

// 在线直播 控制器显示隐藏监听
class OnliveVisibilityListener implements ShowDismissListener {

	final PlayerOnliveFragment fragment;

	OnliveVisibilityListener(PlayerOnliveFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void showOrDismiss(boolean arg0) {
		if (arg0) {
			fragment.dismissGuide();
		}
	}
}
