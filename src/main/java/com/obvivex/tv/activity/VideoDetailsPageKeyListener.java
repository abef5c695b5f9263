/*
 * Reacts only to onKeyForPosition with key code 2. It clears isScrolling, sets isPagerScrolling,
 * hides focusImageView and returns focus to the tab at the given position. The other callbacks do
 * nothing.
 */
package com.obvivex.tv.activity;

import android.view.View;

import com.obvivex.tv.R;
import com.obvivex.tv.callback.DirectionKeyListener;

class VideoDetailsPageKeyListener implements DirectionKeyListener {
	final VideoDetailsActivity activity;

	VideoDetailsPageKeyListener(VideoDetailsActivity activity) {
		this.activity = activity;
	}

	public void onKey(int keyCode) {
	}

	public void onKeyForPosition(int keyCode, int position) {
		if (keyCode == 2) {
			activity.isScrolling = false;
			activity.isPagerScrolling = true;
			activity.focusImageView.setVisibility(8);
			// The refocus is skipped for a position past the end of tabViews, or when the tab or
			// selectTextView is null, but the flags above are still set.
			if (position < activity.tabViews.length && activity.selectTextView != null && activity.tabViews[position] != null) {
				activity.tabViews[position].requestFocus();
				activity.selectTextView.setTextColor(activity.getResources().getColor(R.color.font_white));
			}
		}
	}

	public void onKeyForPosition(View view, int keyCode, int position) {
	}

	public void onPageCount(int orientation, int position) {
	}
}
