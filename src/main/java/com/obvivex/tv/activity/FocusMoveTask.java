/*
 * Runnable that moves the search screen's focus highlight onto a target view: it sizes the
 * highlight to the view, moves it to the view's window position, then makes it visible.
 */
package com.obvivex.tv.activity;

import android.view.View;

import com.obvivex.tv.common.utils.LayoutUtils;

class FocusMoveTask implements Runnable {

	final SearchActivity searchActivity;
	private final View targetView;

	FocusMoveTask(SearchActivity searchActivity, View targetView) {
		this.searchActivity = searchActivity;
		this.targetView = targetView;
	}

	@Override
	public void run() {
		// Position and size are read when the task runs, not at construction, so the view must
		// already be laid out.
		final int[] windowXY = LayoutUtils.getViewWindowXY(targetView);
		searchActivity.focusHelper.setFocusViewWidthAndHeight(targetView.getWidth(), targetView.getHeight());
		// Passes 100 with scale 1.0 on both axes, so the highlight keeps the view's size.
		searchActivity.focusHelper.flyMoveAndScal(windowXY[0], windowXY[1], 100, 1.0f, 1.0f);
		searchActivity.focusHelper.setFocusViewVisible(View.VISIBLE);
	}

}
