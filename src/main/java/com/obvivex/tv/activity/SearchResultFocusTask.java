/*
 * Runnable posted by SearchResultCallback that hides the focus highlight, makes the result grid
 * focusable, selects its first item and gives it focus.
 */
package com.obvivex.tv.activity;

import android.view.View;

/**
 * 
 * 类功能:搜索结果聚焦任务
 * 
 */
class SearchResultFocusTask implements Runnable {

	final SearchResultCallback resultCallback;

	SearchResultFocusTask(SearchResultCallback resultCallback) {
		this.resultCallback = resultCallback;
	}

	@Override
	public void run() {
		resultCallback.searchActivity.focusHelper.setFocusViewVisible(View.INVISIBLE);

		// Focusability is restored before requestFocus because the callback may have turned it
		// off.
		resultCallback.searchActivity.setResultFocusable(true);
		resultCallback.searchActivity.resultGrid.setSelection(0);
		resultCallback.searchActivity.resultGrid.requestFocus();
	}

}
