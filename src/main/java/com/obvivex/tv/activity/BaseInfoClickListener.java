package com.obvivex.tv.activity;

import android.view.View;

/**
 * Reloads the video type from the activity's baseInfo each time it is clicked.
 */
class BaseInfoClickListener implements View.OnClickListener {
	final VideoDetailsActivity activity;

	BaseInfoClickListener(VideoDetailsActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		activity.loadVideoType(activity.baseInfo);
	}
}
