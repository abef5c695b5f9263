/*
 * Moves the search screen's focus highlight onto a target view. It reads the view's window
 * coordinates and size, flies the highlight there over 100 ms at scale 1, then makes it visible.
 * It uses the view's current position, width and height, so the target must already be laid out.
 */
package com.obvivex.tv.activity;

import android.view.View;

import com.obvivex.tv.common.utils.LayoutUtils;

class MVSearchFocusRunnable implements Runnable{

	final MVSearchActivity activity;
	private final View targetView;
	MVSearchFocusRunnable(MVSearchActivity activity,View targetView){
		this.activity=activity;
		this.targetView = targetView;
	}
	
	@Override
	public void run() {
		int[] views = LayoutUtils.getViewWindowXY(targetView);
		activity.focusHelper.setFocusViewWidthAndHeight(targetView.getWidth(), targetView.getHeight());
		activity.focusHelper.flyMoveAndScal(views[0], views[1], 100L, 1.0f, 1.0f);
		activity.focusHelper.setFocusViewVisible(View.VISIBLE);
	}

}
