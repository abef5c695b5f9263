/*
 * Scroll listener for a VerticalSmoothGridView. It forwards each onScroll to the callback and logs
 * the total item count. It also sets keysLocked while the grid flings or is touch-scrolled. Once
 * the grid is idle, it unlocks keys and corrects the selection according to lastMoveDirection.
 */
package com.obvivex.tv.widget;

import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

import com.obvivex.tv.common.utils.Logger2;

class VerticalSmoothGridScrollListener implements OnScrollListener {
	final VerticalSmoothGridView listView;
	private final VerticalSmoothGridScrollCallback callback;

	VerticalSmoothGridScrollListener(VerticalSmoothGridView listView,
			VerticalSmoothGridScrollCallback callback) {
		this.listView = listView;
		this.callback = callback;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		callback.onScroll(view, firstVisibleItem, visibleItemCount,
				totalItemCount);
		Logger2.debug("VerticalSmoothGridView => TotalItemCount1: " + totalItemCount);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		switch (scrollState) {
		case OnScrollListener.SCROLL_STATE_FLING:
			listView.keysLocked = true;
			break;
		case OnScrollListener.SCROLL_STATE_IDLE:{
			listView.keysLocked = false;
			int position = listView.getSelectedItemPosition();
			Logger2.debug("VerticalSmoothGridView","VerticalSmoothGridView:position:"+position);
			if (listView.lastMoveDirection == 1) {
				// Direction 1 takes its target from getNextFocusDownPosition(2).
				listView.setSelection(listView.getNextFocusDownPosition(2));
			}else if (listView.lastMoveDirection == 2) {
				// Direction 2 goes back two rows, falls back to one row, and then falls back to 0,
				// so the index never goes negative. With 4 columns, position 9 gives 1; position 5
				// gives -3, so it uses 5 - 4 = 1; position 2 gives 0.
				int a = position-listView.getCustomNumColumns()*2;
				if(a>-1){
					listView.setSelection(a);
				}else if(position-listView.getCustomNumColumns()>-1){
					listView.setSelection(position-listView.getCustomNumColumns());
				}else{
					listView.setSelection(0);
				}
			}else if(listView.lastMoveDirection==3){
				// Directions 3 and 4 step one item back or forward; any other direction leaves the
				// selection unchanged.
				listView.setSelection(position-1);
			}else if(listView.lastMoveDirection==4){
				listView.setSelection(position+1);
			}
			break;
		}
		case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
			listView.keysLocked = true;
			break;
		default:
			break;
		}
	}
}
