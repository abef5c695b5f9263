/*
 * Tracks focus on one search navigation button, identified by the index given at construction.
 */
package com.obvivex.tv.activity;

import android.os.Handler;
import android.view.View;

import com.obvivex.tv.common.utils.Logger2;

/**
 * 
 * 类功能:导航焦点改变监听器
 * 
 */
class SearchNavFocusListener implements View.OnFocusChangeListener {

	final SearchActivity searchActivity;
	int navIndex;

	public SearchNavFocusListener(SearchActivity searchActivity, int index) {
		this.searchActivity = searchActivity;
		this.navIndex = index;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		Logger2.d(SearchActivity.TAG, "SearchNav -- onFocusChange --> index: " + navIndex + " hasFocus：" + hasFocus);
		// Every focus change first calls the highlight with -1; a button losing focus then passes
		// its own index.
		searchActivity.highlightNavButton(-1);
		if (hasFocus) {
			// As with clicks, focus on a new tab schedules a hot word reload in mode 17 or a video
			// search in mode 18, 500 ms later.
			searchActivity.showOnFocusEffectFly(true, v);
			if (searchActivity.mode == 17 && searchActivity.selectedNav != navIndex) {
				new Handler().postDelayed(new SearchNavFocusDelayTask(this), 500);
			} else if (searchActivity.mode == 18 && searchActivity.selectedNav != navIndex) {
				new Handler().postDelayed(new SearchNavFocusSearchTask(this), 500);
			}

			searchActivity.selectedNav = navIndex;
		} else {
			searchActivity.highlightNavButton(navIndex);
		}
	}

}
