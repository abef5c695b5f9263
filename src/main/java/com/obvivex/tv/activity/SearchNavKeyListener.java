/*
 * Reacts to direction keys that arrive with the current navigation position. Only the two-argument
 * onKeyForPosition has code; the other callbacks have empty bodies.
 */
package com.obvivex.tv.activity;

import android.os.Handler;
import android.view.View;

import com.obvivex.tv.callback.DirectionKeyListener;
import com.obvivex.tv.common.utils.Logger2;

/**
 * 
 * 类功能:导航键监听
 * 
 */
class SearchNavKeyListener implements DirectionKeyListener {

	final SearchActivity searchActivity;

	SearchNavKeyListener(SearchActivity searchActivity) {
		this.searchActivity = searchActivity;
	}

	@Override
	public void onKey(int key) {

	}

	@Override
	public void onKeyForPosition(View view, int key, int curentNavPosition) {

	}

	@Override
	public void onKeyForPosition(int key, int curentNavPosition) {
		// Key 4 makes the result grid unfocusable and selects its first item;
		// SearchNavKeyRestoreTask makes the grid focusable again 500 ms later.
		if (key == 4) {
			searchActivity.setResultFocusable(false);
			searchActivity.resultGrid.setSelection(0);
			new Handler().postDelayed(new SearchNavKeyRestoreTask(this), 500);

		} else if (key == 1) {
			// Key 1 returns focus to the currently selected navigation button.
			Logger2.d(SearchActivity.TAG, "SearchNav onKeyForPosition -- Right >> curentNavPosition : " + searchActivity.selectedNav);
			searchActivity.navButtons[searchActivity.selectedNav].requestFocus();
		}
	}

	@Override
	public void onPageCount(int aTotalPage, int aCurrentPage) {

	}

}
