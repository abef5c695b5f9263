/*
 * Runnable that sets the search screen's focus highlight to the window coordinates of the first
 * navigation button.
 */
package com.obvivex.tv.activity;

import com.obvivex.tv.common.utils.LayoutUtils;

class FocusPositionTask implements Runnable {

	final SearchActivity searchActivity;

	FocusPositionTask(SearchActivity searchActivity) {
		this.searchActivity = searchActivity;
	}

	@Override
	public void run() {
		int[] windowXY = LayoutUtils.getViewWindowXY(searchActivity.navButtons[0]);
		searchActivity.focusHelper.setFocusViewXY(windowXY);
	}

}
