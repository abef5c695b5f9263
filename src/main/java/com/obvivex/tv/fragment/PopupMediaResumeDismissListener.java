/*
 * Resumes playback through PlayerTVFragment.mediaPlay when its popup window is dismissed, the same
 * as MediaPlayOnDismissListener.
 */
package com.obvivex.tv.fragment;

import android.widget.PopupWindow;

class PopupMediaResumeDismissListener implements PopupWindow.OnDismissListener {

	final PlayerTVFragment fragment;

	PopupMediaResumeDismissListener(PlayerTVFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onDismiss() {
		fragment.mediaPlay();
	}
}
