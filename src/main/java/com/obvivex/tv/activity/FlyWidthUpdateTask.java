/*
 * Runnable that sizes the MVSearchActivity grid's fly highlight from the logo view of the first
 * visible item, read through that item's LateralGridItemHolder tag.
 */
package com.obvivex.tv.activity;

import android.view.View;

import com.obvivex.tv.widget.LateralGridItemHolder;

class FlyWidthUpdateTask implements Runnable {
	final MVSearchActivity activity;

	FlyWidthUpdateTask(MVSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// If the grid has no children yet, or the first child has no holder tag, nothing is sized.
		if (activity.gridView.getChildCount() > 0) {
			final View firstItem = activity.gridView.getChildAt(0);
			final LateralGridItemHolder holder = (LateralGridItemHolder) firstItem.getTag();
			if (holder != null) {
				activity.gridView.setFlyWidthAndHeight(holder.logo);
			}
		}
	}
}
