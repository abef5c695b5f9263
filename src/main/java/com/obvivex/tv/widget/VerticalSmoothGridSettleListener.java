/*
 * Another scroll listener for a VerticalSmoothGridView. It forwards onScroll to the callback and
 * locks keys through keysLocked while flinging or touch-scrolling. When the grid goes idle it
 * unlocks keys and, on Honeycomb or later only, corrects the selection from lastMoveDirection.
 * Moving up uses the grid's own getNextFocusUpPosition rather than column arithmetic.
 */
package com.obvivex.tv.widget;

import android.os.Build;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

import com.obvivex.tv.common.utils.Logger2;

class VerticalSmoothGridSettleListener implements OnScrollListener {
	final VerticalSmoothGridView listView;
	private final VerticalSmoothGridScrollCallback callback;

	VerticalSmoothGridSettleListener(VerticalSmoothGridView listView,
			VerticalSmoothGridScrollCallback callback) {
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
			listView.keysLocked = true;
			break;
		case OnScrollListener.SCROLL_STATE_IDLE:
			listView.keysLocked = false;
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {

				int position = listView.getSelectedItemPosition();
				Logger2.debug("VerticalSmoothGridView","VerticalSmoothGridView:position:"+position);
				if (listView.lastMoveDirection == 1) {
					listView.setSelection(listView.getNextFocusDownPosition(2));
				} else if (listView.lastMoveDirection == 2) {
					// For direction 2, two rows up is tried first, then one row, then 0, taking
					// the first result that is not negative. Each passing lookup is called twice:
					// once to test it and once to select it.
					if(listView.getNextFocusUpPosition(2)>-1){
						listView.setSelection(listView.getNextFocusUpPosition(2));
					}else if(listView.getNextFocusUpPosition(1)>-1){
						listView.setSelection(listView.getNextFocusUpPosition(1));
					}else{
						listView.setSelection(0);
					}
				} else if (listView.lastMoveDirection == 3) {
					// Directions 3 and 4 step one item back or forward.
					listView.setSelection(position - 1);
				} else if (listView.lastMoveDirection == 4) {
					listView.setSelection(position + 1);
				}
			}
			break;
		case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
			listView.keysLocked = true;
			break;
		default:
			break;
		}
	}
}
