package com.obvivex.tv.activity;

import android.widget.AbsListView;

import com.obvivex.tv.R;

class MVRadioScrollListener implements AbsListView.OnScrollListener{

	final MVRadioActivity activity;
	MVRadioScrollListener(MVRadioActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	
		// Looked up on every scroll callback, so a change to the dimension takes effect without a
		// restart; one item height is the step for each smooth scroll.
		int itemHeight = activity.getResources().getDimensionPixelSize(R.dimen.mv_radio_grid_view_item_height);
		boolean state=false;
		// Auto-scrolling is skipped while a fling or touch scroll is in progress, so it never
		// fights a user-driven scroll.
		if (!activity.gridScrolling) {
			int position = activity.radioGrid.getSelectedItemPosition();
			int count = activity.featureContents.size();
			// true when the selection is already in the last row
			 state = ((count % 2 == 0) && (position > count - 2)) 
							|| ((count % 2 == 1) && (position > count - 1) );
			// Scrolls down one row when the selection is within two items of the bottom edge of
			// the visible range, the last direction key was not up, the grid has focus and the
			// selection is not in the last row.
			if(position>=(firstVisibleItem+visibleItemCount-2) && (activity.movedUp==false) && !state && activity.radioGrid.isFocused()){
				activity.radioGrid.smoothScrollBy(itemHeight, 500);
			}else if(position<=(firstVisibleItem+1)&&(activity.movedUp==true)){
				activity.radioGrid.smoothScrollBy(-itemHeight, 500);
			}
		}	
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Only idle clears gridScrolling; fling and touch scroll both set it.
		switch (scrollState) {
		case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
			activity.gridScrolling = true;
			break;
		case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
			activity.gridScrolling = false;
			break;
		case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
			activity.gridScrolling = true;
			break;
		}
	}

}
