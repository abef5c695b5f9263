/*
 * Applies a successful collect reply: it sets isCollected, shows a short toast, and switches both
 * infoViews slot 10 and the play-info fragment's title to their collected texts. A null reply
 * changes nothing.
 */
package com.obvivex.tv.activity;

import com.obvivex.tv.R;
import com.obvivex.tv.callback.EntityBackListener;
import com.obvivex.tv.common.utils.ToastUtil;
import com.obvivex.tv.entities.ApiResponse;
import com.obvivex.tv.fragment.VideoDetailsPlayinfoFragment;

class CollectResultCallback implements EntityBackListener {
	private final VideoDetailsPlayinfoFragment fragment;
	final VideoDetailsActivity activity;

	CollectResultCallback(VideoDetailsActivity activity, VideoDetailsPlayinfoFragment playinfoFragment) {
		this.activity = activity;
		fragment = playinfoFragment;
	}

	public void back(ApiResponse apiresopnse) {
		if (apiresopnse != null) {
			activity.isCollected = true;
			String msg = activity.getResources().getString(R.string.video_collect_succ);
			ToastUtil.toastShort(activity.application, msg);
			activity.infoViews[10].setText(R.string.video_details_collect_ok);
			fragment.setCollectTitle(R.string.video_details_collect_text_ok);
		}
	}
}
