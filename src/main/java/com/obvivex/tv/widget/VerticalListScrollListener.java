/*
 * Scroll listener for a VerticalListView. Every onScroll call goes straight to the callback. The
 * scroll state drives the list's keysLocked flag, which is set while flinging or touch-scrolling
 * and cleared when idle.
 */
package com.obvivex.tv.widget;

import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

class VerticalListScrollListener implements OnScrollListener {

	private final VerticalListScrollCallback callback;
	final VerticalListView listView;
	
	VerticalListScrollListener(VerticalListView vistView,VerticalListScrollCallback callback) {
		this.listView = vistView;
		this.callback = callback;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		callback.onScroll( view,  firstVisibleItem,
				 visibleItemCount,  totalItemCount);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		switch (scrollState) {
		case OnScrollListener.SCROLL_STATE_FLING:
			listView.keysLocked = true;
			break;
		case OnScrollListener.SCROLL_STATE_IDLE:
			listView.keysLocked = false;
			// On idle the selection is reapplied from lastSelectedPosition, a value the list view
			// keeps, so the settled list selects that stored item again.
			listView.setSelection(listView.lastSelectedPosition);
			break;
		case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
			listView.keysLocked = true;
			break;
		default:
			break;
		}
	}

}
