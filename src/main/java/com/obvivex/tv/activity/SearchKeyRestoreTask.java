/*
 * Runnable posted by SearchKeyListener that makes the search navigation buttons focusable again.
 */
package com.obvivex.tv.activity;

/**
 * 
 * 类功能:还原控制任务
 * 
 */
class SearchKeyRestoreTask implements Runnable {

	final SearchKeyListener keyListener;

	SearchKeyRestoreTask(SearchKeyListener keyListener) {
		this.keyListener = keyListener;
	}

	@Override
	public void run() {
		keyListener.searchActivity.setNavFocusable(true);
	}

}
