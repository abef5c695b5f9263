/*
 * Turns tab clicks into handler messages delayed by 300 ms, removing any pending one first, so
 * only the last of quick repeated clicks acts. Tabs 3 and 4 post a collect or recommend toggle
 * carrying the play params. The listener built for pager index 0 posts a play request.
 */
package com.obvivex.tv.activity;

import android.os.Message;
import android.view.View;

class VideoDetailsDelayedClickListener implements View.OnClickListener {
	final VideoDetailsActivity activity;
	private int viewPagerIndex;

	public VideoDetailsDelayedClickListener(VideoDetailsActivity activity, int i) {
		this.activity = activity;
		viewPagerIndex = i;
	}

	public void onClick(View view) {
		// The toggle branches need a loaded videoDetailInfo and isCurrentFragment. A click that
		// fails these, or comes from a hidden or other tab, falls through to the play check.
		if (activity.videoDetailInfo != null && activity.isCurrentFragment) {
			String s = activity.buildPlayParams(activity.videoDetailInfo);
			if (activity.tabViews[3].isShown() && view == activity.tabViews[3]) {
				activity.handler.removeMessages(VideoDetailsActivity.MSG_TOGGLE_COLLECT);
				Message message = activity.handler.obtainMessage();
				message.obj = s;
				message.what = VideoDetailsActivity.MSG_TOGGLE_COLLECT;
				activity.handler.sendMessageDelayed(message, 300L);
				return;
			} else if (activity.tabViews[4].isShown() && view == activity.tabViews[4]) {
				activity.handler.removeMessages(VideoDetailsActivity.MSG_TOGGLE_RECOMMEND);
				Message message = activity.handler.obtainMessage();
				message.obj = s;
				message.what = VideoDetailsActivity.MSG_TOGGLE_RECOMMEND;
				activity.handler.sendMessageDelayed(message, 300L);
				return;
			}
		}
		if (viewPagerIndex == 0 && activity.mViewPager.getCurrentItem() == 0) {
			activity.handler.removeMessages(VideoDetailsActivity.MSG_PLAY_VIDEO);
			activity.handler.sendEmptyMessageDelayed(VideoDetailsActivity.MSG_PLAY_VIDEO, 300L);
		}
	}
}
