/*
 * Runnable posted 500 ms after SearchResultCallback sets new data, making the result grid
 * focusable again.
 */
package com.obvivex.tv.activity;

/**
 * 
 * 类功能:搜索结果刷新任务
 * 
 */
class SearchResultRefreshTask implements Runnable {

	final SearchResultCallback resultCallback;

	SearchResultRefreshTask(SearchResultCallback resultCallback) {
		this.resultCallback = resultCallback;
	}

	@Override
	public void run() {
		resultCallback.searchActivity.setResultFocusable(true);
	}

}
