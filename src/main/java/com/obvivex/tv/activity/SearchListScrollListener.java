/*
 * Loads the next result page when the search result grid scrolls to its end.
 */
package com.obvivex.tv.activity;

import android.widget.AbsListView;

import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.widget.VerticalSmoothGridScrollCallback;

/**
 * 
 * 类功能:查询列表滚动监听
 * 
 */
class SearchListScrollListener implements VerticalSmoothGridScrollCallback {

	final SearchActivity searchActivity;

	SearchListScrollListener(SearchActivity searchActivity) {
		this.searchActivity = searchActivity;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		//滚动到列表末尾时加载下一页
		if (!searchActivity.isLoadingMore && searchActivity.pendingPage != firstVisibleItem && totalItemCount != 0 && (firstVisibleItem + 1 + visibleItemCount > totalItemCount)) {
			// Recording the index stops repeated scroll events at the same position from starting
			// the same load twice.
			searchActivity.pendingPage = firstVisibleItem;
			searchActivity.loadNextPage();
			Logger2.d(SearchActivity.TAG, "firstVisibleItem : + " + firstVisibleItem + " visibleItemCount : " + visibleItemCount + "totalItemCount : " + totalItemCount + " >DD " + searchActivity.isLoadingMore
					+ " : " + searchActivity.pendingPage);
		}
	}
}
