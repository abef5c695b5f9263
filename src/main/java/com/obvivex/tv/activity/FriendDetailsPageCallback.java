/*
 * Receives a page of recommended videos for the friend details screen. The first page received
 * becomes recommendPageInfo; later pages update its current page and append their videos. A
 * non-empty merged list goes to the adapter, an empty one sets state 4, and a null page sets state
 * 3.
 */
package com.obvivex.tv.activity;

import com.obvivex.tv.callback.VideoBasePageReplyListener;
import com.obvivex.tv.entities.VideoBasePageInfo;

class FriendDetailsPageCallback implements VideoBasePageReplyListener {
	final MyFriendDetailsActivity activity;
	private final boolean refresh;

	FriendDetailsPageCallback(MyFriendDetailsActivity activity, boolean refresh) {
		this.activity = activity;
		this.refresh = refresh;
	}

	@Override
	public void back(VideoBasePageInfo pageInfo) {
		if (pageInfo != null) {
			// The refresh flag does not reset this merge, so any existing page info is extended
			// rather than replaced.
			if (activity.recommendPageInfo != null) {
				activity.recommendPageInfo.currentPage = pageInfo.currentPage;
				activity.recommendPageInfo.videoBaseInfo.addAll(pageInfo.videoBaseInfo);
			} else {
				activity.recommendPageInfo = pageInfo;
			}
			if (activity.recommendPageInfo.videoBaseInfo != null && activity.recommendPageInfo.videoBaseInfo.size() > 0) {
				activity.adapter.setItem(activity.recommendPageInfo.videoBaseInfo);
				activity.adapter.notifyDataSetChanged();
				// Only a refresh re-shows the content and schedules focusing the grid. Earlier
				// pending MSG_FOCUS_GRID messages are removed, so only one focus runs.
				if (refresh) {
					activity.showState(1);
					activity.handler.removeMessages(MyFriendDetailsActivity.MSG_FOCUS_GRID);
					activity.handler.sendEmptyMessageDelayed(MyFriendDetailsActivity.MSG_FOCUS_GRID, 300);
				}
			} else {
				activity.showState(4);
			}
		} else {
			activity.showState(3);
		}
	}
}
