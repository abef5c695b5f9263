/*
 * Dismisses PlayerTVFragment's guide whenever the player controls are shown; hiding them does
 * nothing.
 */
package com.obvivex.tv.fragment;

import com.obvivex.tv.callback.ShowDismissListener;

class TvVisibilityListener implements ShowDismissListener {

	final PlayerTVFragment fragment;

	TvVisibilityListener(PlayerTVFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void showOrDismiss(boolean arg0) {
		if (arg0) {
			fragment.dismissGuide();
		}
	}
}
