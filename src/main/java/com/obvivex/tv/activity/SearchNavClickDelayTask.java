/*
 * Runnable posted by SearchNavClickListener that loads hot words, with a count of 30 from the
 * start page, for the clicked index's category.
 */
package com.obvivex.tv.activity;

class SearchNavClickDelayTask implements Runnable {

	final SearchNavClickListener clickListener;

	SearchNavClickDelayTask(SearchNavClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void run() {
		clickListener.searchActivity.loadHotWords(clickListener.searchActivity.startPage, 30, clickListener.searchActivity.categories[clickListener.navIndex]);
	}

}
