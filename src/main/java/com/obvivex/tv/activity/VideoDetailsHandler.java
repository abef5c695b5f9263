/*
 * Runs the detail activity's deferred work. It starts playback, builds the pager adapter,
 * refreshes play history on resume and selects the tab given in arg1. It also toggles collect or
 * recommend using the params string carried in obj.
 */
package com.obvivex.tv.activity;

import android.os.Handler;
import android.os.Message;

import com.obvivex.tv.fragment.VideoDetailsRecommendFragment;

class VideoDetailsHandler extends Handler {
	final VideoDetailsActivity activity;

	VideoDetailsHandler(VideoDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
		case VideoDetailsActivity.MSG_PLAY_VIDEO:
			// play the video
			if (activity.mViewPager != null && activity.mViewPager.getCurrentItem() == 0) {
				VideoDetailsRecommendFragment recommendFragment = (VideoDetailsRecommendFragment) activity.pageAdapter.instantiateItem(activity.mViewPager, 0);
				recommendFragment.setGridViewFocus(false);
				activity.videoDetailsPlayBtnClick();
			}
			break;
		case VideoDetailsActivity.MSG_INIT_PAGER:
			activity.initAdapter();
			break;
		case VideoDetailsActivity.MSG_RESUME_REFRESH:
			// reload play history and refocus the first tab
			if (activity.videoDetailInfo != null) {
				activity.loadPlayHistory(activity.videoDetailInfo.id);
			}
			if (activity.mViewPager != null && activity.mViewPager.getCurrentItem() == 0 && activity.tabViews[0] != null) {
				activity.tabViews[0].requestFocus();
			}
			break;
		case VideoDetailsActivity.MSG_FOCUS_DELAY:
			activity.selectTab(message.arg1);
			break;
		case VideoDetailsActivity.MSG_TOGGLE_COLLECT:
			// obj must be non-null because toString is called on it;
			// VideoDetailsDelayedClickListener puts the play params there.
			activity.toggleCollectOrRecommend(message.obj.toString(), "collect");
			break;
		case VideoDetailsActivity.MSG_TOGGLE_RECOMMEND:
			activity.toggleCollectOrRecommend(message.obj.toString(), "recommend");
			break;
		}
	}
}
