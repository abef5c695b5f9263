/*
 * Runnable that sizes the search result grid's moving focus effect to the logo view of the grid's
 * first child, which it reads from that child's holder tag.
 */
package com.obvivex.tv.activity;

import android.view.View;

import com.obvivex.tv.widget.MediaItemViewHolder;

/**
 * 
 * 类功能:飞行logo更新任务
 * 
 */
class FlyLogoUpdateTask implements Runnable {

	final SearchActivity searchActivity;

	FlyLogoUpdateTask(SearchActivity searchActivity) {
		this.searchActivity = searchActivity;
	}

	@Override
	public void run() {
		// Skips when the grid has no children yet; a first child with no holder tag is skipped
		// too.
		if (searchActivity.resultGrid.getChildCount() > 0) {
			View child = searchActivity.resultGrid.getChildAt(0);
			MediaItemViewHolder h = (MediaItemViewHolder) child.getTag();
			if (h != null) {
				searchActivity.resultGrid.setFlyWidthAndHeight(h.logo);
			}
		}
	}

}
