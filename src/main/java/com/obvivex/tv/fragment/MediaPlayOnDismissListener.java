/*
 * Resumes playback through PlayerTVFragment.mediaPlay whenever the popup window it is attached to
 * is dismissed.
 */
package com.obvivex.tv.fragment;

import android.widget.PopupWindow;

class MediaPlayOnDismissListener implements PopupWindow.OnDismissListener {

	final PlayerTVFragment fragment;

	MediaPlayOnDismissListener(PlayerTVFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onDismiss() {
		fragment.mediaPlay();
	}
}
