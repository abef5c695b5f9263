/*
 * Runnable posted by SearchNavFocusListener that loads hot words, with a count of 30 from the
 * start page, for the focused button's category.
 */
package com.obvivex.tv.activity;

/**
 * 
 * 类功能:导航条焦点改变延迟任务
 * 
 */
class SearchNavFocusDelayTask implements Runnable {

	final SearchNavFocusListener focusListener;

	SearchNavFocusDelayTask(SearchNavFocusListener focusListener) {
		this.focusListener = focusListener;
	}

	@Override
	public void run() {
		focusListener.searchActivity.loadHotWords(focusListener.searchActivity.startPage, 30, focusListener.searchActivity.categories[focusListener.navIndex]);
	}

}
