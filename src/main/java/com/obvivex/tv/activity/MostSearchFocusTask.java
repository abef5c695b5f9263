/*
 * Runnable posted by MostSearchCallback that makes the hot word list focusable again, by key and
 * by touch, after its data has been replaced.
 */
package com.obvivex.tv.activity;

/**
 * 
 * 类功能:最多搜索聚焦任务
 * 
 */
class MostSearchFocusTask implements Runnable {

	final MostSearchCallback mostSearchCallback;

	MostSearchFocusTask(MostSearchCallback mostSearchCallback) {
		this.mostSearchCallback = mostSearchCallback;
	}

	@Override
	public void run() {
		mostSearchCallback.searchActivity.hotWordList.setFocusable(true);
		mostSearchCallback.searchActivity.hotWordList.setFocusableInTouchMode(true);
	}
}
