/*
 * Merges one page of search results into the search screen. Page 1 replaces the stored results,
 * later pages are appended, and the adapter receives the combined list. On a reset it also resets
 * page numbering, shows the empty state or schedules focus on the first item, and requests initial
 * focus. A null page shows state 3.
 */
package com.obvivex.tv.activity;

import android.os.Handler;

import com.obvivex.tv.R;
import com.obvivex.tv.callback.VideoBasePageReplyListener;
import com.obvivex.tv.entities.VideoBasePageInfo;

/**
 * 
 * 
 * 类功能:搜索结果回调
 * 
 */
class SearchResultCallback implements VideoBasePageReplyListener {

	final SearchActivity searchActivity;

	/**
	 * True for a fresh result set: it blocks grid focus during the swap, resets paging and picks
	 * empty-state or focus handling.
	 */
	private final boolean resetResult;//重置结果页
	private final boolean focusOnLoad;//聚焦

	SearchResultCallback(SearchActivity searchActivity, boolean resetResult, boolean focusOnLoad) {
		this.searchActivity = searchActivity;

		this.resetResult = resetResult;
		this.focusOnLoad = focusOnLoad;
	}

	@Override
	public void back(VideoBasePageInfo pageInfo) {
		searchActivity.titleText.setText(R.string.search_tips_search_result);
		searchActivity.isLoadingMore = false;

		// Dropping the stored results on page 1 makes the reply below start a new list instead of
		// appending.
		if (searchActivity.currentPage == 1)
			searchActivity.pageInfo = null;

		if (pageInfo != null) {
			searchActivity.showState(1);
			searchActivity.totalPage = pageInfo.totalrecords;

			if (searchActivity.pageInfo == null) {
				searchActivity.pageInfo = pageInfo;
			} else {
				searchActivity.pageInfo.videoBaseInfo.addAll(pageInfo.videoBaseInfo);
			}

			// SearchResultRefreshTask restores grid focusability 500 ms after the data is set.
			if (resetResult) {
				searchActivity.setResultFocusable(false);
			}

			searchActivity.resultAdapter.setData(searchActivity.pageInfo.videoBaseInfo);
			new Handler().postDelayed(new SearchResultRefreshTask(this), 500);

			if (resetResult) {
				searchActivity.updatePageNo(0);
			}

			// An empty list on a reset shows state 4; a non-empty one is focused after 200 ms, but
			// only when focusOnLoad is also set.
			if (resetResult && (searchActivity.pageInfo.videoBaseInfo == null || searchActivity.pageInfo.videoBaseInfo.size() == 0)) {
				searchActivity.showState(4);
			} else if (focusOnLoad && resetResult
					&& (searchActivity.pageInfo.videoBaseInfo != null && searchActivity.pageInfo.videoBaseInfo.size() > 0)) {
				new Handler().postDelayed(new SearchResultFocusTask(this), 200);
			}

			if (resetResult) {
				searchActivity.requestInitialFocus();
			}
		} else {
			searchActivity.showState(3);
		}

	}

}
