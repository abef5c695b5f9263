/*
 * Handles a click on one search navigation button, identified by the index given at construction.
 */
package com.obvivex.tv.activity;

import android.os.Handler;
import android.view.View;

import com.obvivex.tv.common.utils.Logger2;

/**
 * 
 * 类功能:导航条项点击监听
 * 
 */
class SearchNavClickListener implements View.OnClickListener {

	final SearchActivity searchActivity;
	int navIndex;

	public SearchNavClickListener(SearchActivity searchActivity, int index) {
		this.searchActivity = searchActivity;
		this.navIndex = index;
	}

	@Override
	public void onClick(View v) {
		Logger2.d(SearchActivity.TAG, "SearchNavOn -- ItemClick --> index: " + navIndex + " onClick -- > showFlag : " + searchActivity.mode);
		// Only a change of tab schedules work, 500 ms later: mode 17 reloads hot words and mode 18
		// reruns the video search for the new category. Other modes only move the highlight.
		if (searchActivity.mode == 17 && searchActivity.selectedNav != navIndex) {
			new Handler().postDelayed(new SearchNavClickDelayTask(this), 500);

		} else if (searchActivity.mode == 18 && searchActivity.selectedNav != navIndex) {
			new Handler().postDelayed(new SearchNavClickSearchTask(this), 500);
		}
		// The selection updates at once, before the delayed task runs; the task reads navIndex
		// from this listener.
		searchActivity.selectedNav = navIndex;
		searchActivity.highlightNavButton(searchActivity.selectedNav);

	}
}
