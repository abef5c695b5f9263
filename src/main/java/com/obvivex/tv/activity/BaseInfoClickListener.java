package com.obvivex.tv.activity;

import android.view.View;

/**
 * The live button: opens the popup of the channels that show the video now.
 */
class BaseInfoClickListener implements View.OnClickListener {
	final VideoDetailsActivity activity;

	BaseInfoClickListener(VideoDetailsActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		activity.showZhiboPopup(activity.baseInfo);
	}
}
