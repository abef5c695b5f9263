/*
 * Runnable posted by SearchNavFocusListener that reruns the video search for the focused button's
 * category, using the screen's current filter and keyword.
 */
package com.obvivex.tv.activity;

/**
 * 
 * 类功能:导航焦点改变查询任务
 * 
 */
class SearchNavFocusSearchTask implements Runnable {

	final SearchNavFocusListener focusListener;

	SearchNavFocusSearchTask(SearchNavFocusListener focusListener) {
		this.focusListener = focusListener;
	}

	@Override
	public void run() {
		focusListener.searchActivity.loadVideoData(false, true, focusListener.searchActivity.categories[focusListener.navIndex], focusListener.searchActivity.selectedFilter,
				focusListener.searchActivity.keyword);
	}
}
