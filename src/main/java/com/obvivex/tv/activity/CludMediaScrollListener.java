/*
 * Scroll callback for the media activity's vertical grid. It keeps the activity so that onScroll
 * can reach it, and receives the first visible index, the visible count and the total count.
 */
package com.obvivex.tv.activity;

import android.widget.AbsListView;

import com.obvivex.tv.widget.VerticalSmoothGridScrollCallback;

class CludMediaScrollListener implements VerticalSmoothGridScrollCallback {

	final CludMediaActivity cludActivity;

	CludMediaScrollListener(CludMediaActivity cludActivity) {
		this.cludActivity = cludActivity;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

	}

}
