/*
 * Makes clicking a ranking tab act like focusing it, by running a new focus listener for the same
 * index with hasFocus true.
 */
package com.obvivex.tv.activity;

import android.view.View;

class MVRankingNavClickListener implements View.OnClickListener{

	final MVRankingListActivity activity;
	private int index;
	public MVRankingNavClickListener(MVRankingListActivity activity, int index) {
		this.activity=activity;
		this.index = index;
	}

	@Override
	public void onClick(View view) {
		// The click therefore also switches column and schedules the delayed load.
		new MVRankingNavFocusListener(activity, index).onFocusChange(view, true);
	}
}
