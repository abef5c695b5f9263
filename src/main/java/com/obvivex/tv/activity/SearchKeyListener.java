/*
 * On a controller key press, moves focus to the first item of whichever list is shown: the result
 * grid first, then the hot word list, otherwise the selected navigation button.
 */
package com.obvivex.tv.activity;

import android.os.Handler;

import com.obvivex.tv.widget.KeyPressListener;

/**
 * 
 * 类功能:控制器按键监听
 * 
 */
class SearchKeyListener implements KeyPressListener {

	final SearchActivity searchActivity;

	SearchKeyListener(SearchActivity searchActivity) {
		this.searchActivity = searchActivity;
	}

	@Override
	public void key() {
		if (searchActivity.resultGrid.isShown()) {
			searchActivity.resultGrid.setSelection(0);
			searchActivity.resultGrid.requestFocus();
		} else if (searchActivity.hotWordList.isShown()) {
			searchActivity.hotWordList.setSelection(0);
			searchActivity.hotWordList.requestFocus();
			// Navigation buttons stay unfocusable until SearchKeyRestoreTask re-enables them 500
			// ms later.
			searchActivity.setNavFocusable(false);
			new Handler().postDelayed(new SearchKeyRestoreTask(this), 500);
		} else {
			searchActivity.navButtons[searchActivity.selectedNav].requestFocus();
		}
	}
}
