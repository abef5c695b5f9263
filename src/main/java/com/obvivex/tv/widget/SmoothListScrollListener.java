/*
 * Scroll listener for a VerticalSmoothListView. It forwards every onScroll to the callback and
 * sets the list's keyEventLocked flag while flinging or touch-scrolling. Once the list is idle, it
 * unlocks keys and moves the selection one item in the list's lastDirection.
 */
package com.obvivex.tv.widget;

import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

class SmoothListScrollListener implements OnScrollListener {

	final VerticalSmoothListView listView;
	private final SmoothListScrollCallback callback;

	SmoothListScrollListener(VerticalSmoothListView listView,SmoothListScrollCallback callback) {
		this.listView = listView;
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
			listView.keyEventLocked = true;
			break;
		case OnScrollListener.SCROLL_STATE_IDLE:
			listView.keyEventLocked = false;
			// Direction 1 moves forward and direction 2 moves back, so position 5 becomes 6 or 4;
			// any other direction keeps the current selection.
			int position = listView.getSelectedItemPosition();
			if (listView.lastDirection == 1) {
				listView.setSelection(position + 1);
			} else if (listView.lastDirection == 2) {
				listView.setSelection(position - 1);
			}
			break;
		case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
			listView.keyEventLocked = true;
			break;
		default:
			break;
		}
	}

}
