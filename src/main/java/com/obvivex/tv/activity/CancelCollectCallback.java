/*
 * Handles the server reply to undoing a collect or a recommend. On a non-null reply it clears the
 * matching flag on the activity, shows a short toast and resets the matching label in infoViews:
 * slot 10 for collect, slot 11 for recommend.
 */
package com.obvivex.tv.activity;

import com.obvivex.tv.R;
import com.obvivex.tv.callback.EntityAckListener;
import com.obvivex.tv.common.utils.ToastUtil;
import com.obvivex.tv.entities.ApiResponse;

class CancelCollectCallback implements EntityAckListener {
	private final String action;
	final VideoDetailsActivity activity;

	CancelCollectCallback(VideoDetailsActivity activity, String s) {
		this.activity = activity;
		action = s;
	}

	public void back(ApiResponse apiresopnse) {
		// A null reply changes nothing, and so does an action string other than these two.
		if (apiresopnse != null)
			if ("collect".equals(action)) {
				activity.isCollected = false;
				String msg = activity.getResources().getString(R.string.video_cancel_collect_succ);
				ToastUtil.toastShort(activity.application, msg);
				activity.infoViews[10].setText(R.string.video_details_collect);
			} else if ("recommend".equals(action)) {
				activity.isRecommended = false;
				String msg = activity.getResources().getString(R.string.video_cancel_recommend_succ);
				ToastUtil.toastShort(activity.application, msg);
				activity.infoViews[11].setText(R.string.video_details_recommend);
			}
	}
}
