/*
 * On any key reported to it, moves focus back to the tab at selectIndex and turns selectTextView
 * white.
 */
package com.obvivex.tv.activity;

import android.view.KeyEvent;
import android.view.View;

import com.obvivex.tv.R;
import com.obvivex.tv.callback.KeyDownHandlerListener;

class VideoDetailsKeyDownListener implements KeyDownHandlerListener {
	final VideoDetailsActivity activity;

	VideoDetailsKeyDownListener(VideoDetailsActivity activity) {
		this.activity = activity;
	}

	public void onkeyDown(View view, int keyCode, KeyEvent keyEvent) {
		activity.tabViews[activity.selectIndex].requestFocus();
		activity.selectTextView.setTextColor(activity.getResources().getColor(R.color.font_white));
	}
}
