/*
 * Scroll listener for a VerticalSmoothLateralGridView. It forwards every onScroll call to the
 * callback unchanged. It also uses the scroll state to set the grid's keyEventLocked flag, which
 * is true while flinging or touch-scrolling and false once idle. When scrolling stops, it adjusts
 * the selection according to the grid's lastDirection.
 */
package com.obvivex.tv.widget;

import android.os.Build;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

class LateralGridScrollListener implements OnScrollListener {

	final VerticalSmoothLateralGridView listView;
	private final LateralGridScrollCallback callback;

	LateralGridScrollListener(VerticalSmoothLateralGridView listView,
			LateralGridScrollCallback callback) {
		this.listView = listView;
		this.callback = callback;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		callback.onScroll(view, firstVisibleItem, visibleItemCount,
				totalItemCount);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		switch (scrollState) {
		case OnScrollListener.SCROLL_STATE_FLING:
			listView.keyEventLocked = true;
			break;
		case OnScrollListener.SCROLL_STATE_IDLE:
			listView.keyEventLocked = false;
			// The selection is corrected only on Honeycomb or later; older platforms just unlock
			// keys.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {

				int position = listView.getSelectedItemPosition();
				

				// Direction 1 takes getNextDownItemPosition(3). Direction 2 goes back three rows,
				// so with 4 columns, position 20 becomes 8. Directions 3 and 4 step one item back
				// or forward, and any other value leaves the selection alone.
				if (listView.lastDirection == 1) {
					listView.setSelection(listView
							.getNextDownItemPosition(3));
				} else if (listView.lastDirection == 2) {

					listView.setSelection(position
							- listView.getCustomNumColumns() * 3);
				} else if (listView.lastDirection == 3) {
					listView.setSelection(position - 1);
				} else if (listView.lastDirection == 4) {
					listView.setSelection(position + 1);
				}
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
