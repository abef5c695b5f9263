/*
 * Starts loading the next recommendation page as the grid scrolls near its end.
 */
package com.obvivex.tv.activity;

import android.widget.AbsListView;

class FriendDetailsScrollListener implements AbsListView.OnScrollListener {
	final MyFriendDetailsActivity activity;

	FriendDetailsScrollListener(MyFriendDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// A load starts only when none is running, the first visible item has changed since the
		// last trigger, and fewer than 30 items remain from it. For example, 40 items with first
		// visible 12 leaves 28, so a load starts.
		if (!activity.isLoadingMore && activity.currentRow != firstVisibleItem && totalItemCount != 0 && (totalItemCount - firstVisibleItem) < 30) {
			activity.currentRow = firstVisibleItem;
			activity.loadNextPage();
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}
}
