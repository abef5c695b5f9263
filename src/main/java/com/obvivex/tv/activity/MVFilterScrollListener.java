/*
 * Watches the filter grid's scrolling to show or hide the down arrow, and asks for the next page
 * when the end of the list is near.
 */
package com.obvivex.tv.activity;

import android.view.View;
import android.widget.AbsListView;

import com.obvivex.tv.common.utils.Logger2;

class MVFilterScrollListener implements AbsListView.OnScrollListener {

	final MVFilterActivity activity;
	
	MVFilterScrollListener(MVFilterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		
		if (activity.arrowView != null) {
			// The arrow hides when two rows or fewer remain from the first visible item: with 4
			// columns and 30 items, first visible item 22 leaves 8 and hides it.
			if ((totalItemCount - firstVisibleItem) <= (activity.gridView.getNumColumns() * 2)) {
				activity.arrowView.setVisibility(View.INVISIBLE);
			} else {
				activity.arrowView.setVisibility(View.VISIBLE);
			}
			Logger2.info("VerticalSmoothGridView => TotalItemCount2: " + totalItemCount);
			if (totalItemCount == 0) {
				activity.arrowView.setVisibility(View.INVISIBLE);
			}
		}
		
		if (activity.isLoadingMore) return;
		// More data loads when fewer than 18 items lie past the first visible one. mode stores the
		// position of the last trigger, so the same position does not trigger twice. Nothing loads
		// while isLoadingMore is set.
		if (activity.mode != firstVisibleItem && totalItemCount != 0 && (totalItemCount - firstVisibleItem) < 18) {
			Logger2.debug("totalItemCount--:" +totalItemCount + "  firstVisibleItem:"+firstVisibleItem + "  totalItemCount - firstVisibleItem:" + (totalItemCount - firstVisibleItem));
			activity.mode = firstVisibleItem;
			activity.loadNextPage();
		}
	}

}
