/*
 * Loads the next friends page as the grid nears its end, and toggles the scroll arrow.
 */
package com.obvivex.tv.activity;

import android.view.View;
import android.widget.AbsListView;

class MyFriendsScrollListener implements AbsListView.OnScrollListener {
	final MyFriendsActivity activity;

	MyFriendsScrollListener(MyFriendsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// This uses the same rule as the friend details grid: no load running, a new first visible
		// item, and fewer than 30 items remaining.
		if (!activity.isLoadingMore && activity.currentRow != firstVisibleItem && totalItemCount != 0 && totalItemCount - firstVisibleItem < 30) {
			activity.currentRow = firstVisibleItem;
			activity.loadNextPage();
		}
		// The arrow hides once the items from the first visible one to the end fit in two rows.
		// With 5 columns, 10 or fewer remaining items hide it.
		if (totalItemCount - firstVisibleItem <= activity.gridView.getCustomNumColumns() * 2) {
			activity.arrowImage.setVisibility(View.INVISIBLE);
		} else {
			activity.arrowImage.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}
}
