/*
 * Turns direction indexes from the grid into focus and page moves: index 2 sends focus back to the
 * current tab, and 0, 1 and 3 move the pager unless isScrolling is set. Moving forward can also
 * trigger loading the next data page.
 */
package com.obvivex.tv.activity;

import android.view.View;

import com.obvivex.tv.callback.DirectionKeyListener;
import com.obvivex.tv.common.utils.Logger2;

class PremiereKeyListener implements DirectionKeyListener{
	final MVPremiereActivity activity;
	
	 PremiereKeyListener(MVPremiereActivity activity){
		this.activity = activity;
	}
	
	/**
	 * The other callbacks of the interface do nothing here.
	 */
	@Override
	public void onKey(int index) {}

	@Override
	public void onKeyForPosition(View view, int index, int position) {}

	@Override
	public void onPageCount(int count, int page) {}

	@Override
	public void onKeyForPosition(int index, int position) {
		if(index == 2){ // up
			Logger2.debug(MVPremiereActivity.TAG, "onKeyForPosition  --  UP");
			activity.tabViews[activity.tabIndex].requestFocus();
		}else if(index == 0){ // left
			// 翻页进行中时忽略按键
			if(!activity.isScrolling){
				// Clamping before the pre-decrement keeps the index at 0 or above: from page 0 the
				// index becomes 1 and then 0, so the pager stays on page 0.
				if(activity.pageIndex < 1){
					activity.pageIndex = 1;
				}
				activity.viewPager.setCurrentItem(--activity.pageIndex);
				Logger2.debug(MVPremiereActivity.TAG, "onKeyForPosition  --  LEFT index : " + activity.pageIndex);
			}
		}else if(index == 1){ // right
			// 翻页进行中时忽略按键
			if(!activity.isScrolling){ 
				activity.viewPager.setCurrentItem(activity.pageIndex + 1);
				// The index is read back from the pager, which clamps a request past its last
				// page, so pageIndex never runs past the adapter.
				activity.pageIndex = activity.viewPager.getCurrentItem();
				// A fetch is started only on pages whose index leaves remainder 1 when divided by
				// 3 (1, 4, 7, ...) and only when hasNextPage is false for that page.
				if(activity.pageIndex % 3 == 1 
						 && !activity.hasNextPage(activity.pageIndex)){
					Logger2.debug(MVPremiereActivity.TAG, "load next page");
					activity.loadData(false,activity.columnType);
				}
				Logger2.debug(MVPremiereActivity.TAG, "onKeyForPosition  --  Right index : " + activity.pageIndex);
			}
		}else if (index == 3){ // down
			// 翻页进行中时忽略按键
			if(!activity.isScrolling){
				// Down moves to the next page exactly as right does, including the same next-page
				// fetch rule.
				activity.viewPager.setCurrentItem(activity.pageIndex + 1);
				activity.pageIndex = activity.viewPager.getCurrentItem();
				if(activity.pageIndex % 3 == 1 
						 && !activity.hasNextPage(activity.pageIndex)){
					Logger2.debug(MVPremiereActivity.TAG, "load next page");
					activity.loadData(false,activity.columnType);
				}
				Logger2.debug(MVPremiereActivity.TAG, "onKeyForPosition  --  DOWN index : " + activity.pageIndex);
			}
		}
	}
}
