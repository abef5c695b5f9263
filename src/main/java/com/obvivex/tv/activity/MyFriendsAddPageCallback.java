package com.obvivex.tv.activity;

import android.view.View;

import com.obvivex.tv.callback.FriendsPageAckListener;
import com.obvivex.tv.entities.FriendsPageInfo;

class MyFriendsAddPageCallback implements FriendsPageAckListener {
	final MyFriendsAddActivity activity;
	private final boolean showEmptyTip;

	MyFriendsAddPageCallback(MyFriendsAddActivity activity, boolean showEmptyTip) {
		this.activity = activity;
		this.showEmptyTip = showEmptyTip;
	}

	@Override
	public void back(FriendsPageInfo pageInfo) {
		activity.loadingMore = false;
		activity.progressBar.setVisibility(View.GONE);
		if (pageInfo != null) {
			// An existing page info means this is a later page and items are appended; an empty
			// first page says that no user matches, as the tabs' first page does.
			if (activity.currentPageInfo != null) {
				if (pageInfo.infoList != null && pageInfo.infoList.size() > 0) {
					activity.friendsAdapter.addData(pageInfo.infoList);
					activity.currentPageInfo.infoList.addAll(pageInfo.infoList);
					activity.currentPageInfo.currentPage = pageInfo.currentPage;
					activity.friendsAdapter.notifyDataSetChanged();
				}
			} else {
				if (pageInfo.infoList != null && pageInfo.infoList.size() > 0) {
					activity.currentPageInfo = pageInfo;
					activity.friendsAdapter.setData(pageInfo.infoList);
					activity.friendsAdapter.notifyDataSetChanged();
					activity.setViewState(1);
				} else if (showEmptyTip) {
					activity.setViewState(4);
				}
			}
		} else {
			// A failed request shows the error state only when the caller asked for it, so failed
			// background page loads stay silent.
			if (showEmptyTip) {
				activity.setViewState(3);
			}
		}
	}
}
