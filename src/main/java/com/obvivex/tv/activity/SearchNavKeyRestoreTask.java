/*
 * Runnable posted by SearchNavKeyListener that makes the search result grid focusable again after
 * the delay.
 */
package com.obvivex.tv.activity;

class SearchNavKeyRestoreTask implements Runnable {

	final SearchNavKeyListener navKeyListener;

	SearchNavKeyRestoreTask(SearchNavKeyListener navKeyListener) {
		this.navKeyListener = navKeyListener;
	}

	@Override
	public void run() {
		navKeyListener.searchActivity.setResultFocusable(true);
	}

}
