/*
 * Runnable posted by SearchNavClickListener that reruns the video search for the clicked button's
 * category, using the screen's current filter and keyword.
 */
package com.obvivex.tv.activity;

class SearchNavClickSearchTask implements Runnable {

	final SearchNavClickListener clickListener;

	SearchNavClickSearchTask(SearchNavClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void run() {
		clickListener.searchActivity.loadVideoData(false, true, clickListener.searchActivity.categories[clickListener.navIndex], clickListener.searchActivity.selectedFilter,
				clickListener.searchActivity.keyword);
	}
}
