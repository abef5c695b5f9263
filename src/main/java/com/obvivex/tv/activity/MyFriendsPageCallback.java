/*
 * Receives a page of friends for MyFriendsActivity and always clears isLoadingMore first. A
 * refresh replaces friendsPageInfo and the adapter data, shows content and starts the counter at
 * position 0. Whatever the refresh finds, it then schedules MSG_FRIENDS_LOADED; a null refresh
 * page resets the list. A later page with friends is appended to both the adapter and the stored
 * list, and empty later pages are dropped.
 */
package com.obvivex.tv.activity;

import android.view.View;

import com.obvivex.tv.callback.FriendsPageListener;
import com.obvivex.tv.entities.FriendsPageInfo;

class MyFriendsPageCallback implements FriendsPageListener {
	final MyFriendsActivity activity;
	private final boolean refresh;

	MyFriendsPageCallback(MyFriendsActivity activity, boolean refresh) {
		this.activity = activity;
		this.refresh = refresh;
	}

	@Override
	public void back(FriendsPageInfo pageInfo) {
		activity.isLoadingMore = false;
		if (refresh) {
			if (pageInfo != null) {
				activity.friendsPageInfo = pageInfo;
				activity.friendsAdapter.setData(pageInfo.infoList);
				activity.friendsAdapter.notifyDataSetChanged();
				activity.showState(1);
				if (pageInfo.infoList != null && pageInfo.infoList.size() > 0) {
					// Falls back to 0 if totalrecords is missing or not numeric, like the selection
					// listener.
					int totalRecords = 0;
					try {
						totalRecords = Integer.parseInt(pageInfo.totalrecords);
					} catch (NumberFormatException e) {
						totalRecords = 0;
					}
					activity.initCount(0, totalRecords);
					if (!activity.deleteConfirmButton.isShown()) {
						activity.setDeleteButtonsVisibility(View.VISIBLE, View.GONE);
					}
					// More than 9 friends on the refresh page shows the scroll arrow;
					// MyFriendsScrollListener then toggles it as the grid scrolls.
					if (pageInfo.infoList.size() > 9) {
						activity.arrowImage.setVisibility(View.VISIBLE);
					}
				} else if (pageInfo.infoList != null && pageInfo.infoList.size() < 1 || pageInfo.infoList == null) {
					activity.resetList();
				}
			} else {
				activity.resetList();
			}
			// 好友数据刷新完成
			activity.handler.removeMessages(MyFriendsActivity.MSG_FRIENDS_LOADED);
			// MSG_FRIENDS_LOADED marks content ready and restores focus 600 ms later, whether the
			// refresh found friends or not.
			activity.handler.sendEmptyMessageDelayed(MyFriendsActivity.MSG_FRIENDS_LOADED, 600);
		} else {
			if (pageInfo != null && pageInfo.infoList != null && pageInfo.infoList.size() > 0) {
				activity.friendsAdapter.addData(pageInfo.infoList);
				activity.friendsPageInfo.infoList.addAll(pageInfo.infoList);
				activity.friendsPageInfo.currentPage = pageInfo.currentPage;
				activity.friendsAdapter.notifyDataSetChanged();
			}
		}
	}
}
