/*
 * Turns direction keys from the ranking content into paging. Up returns focus to the tab of the
 * loaded column, left moves the pager one page back, and right or down move one page forward and
 * may load the next data batch. Left, right and down are ignored while the pager is scrolling.
 */
package com.obvivex.tv.activity;

import android.view.View;

import com.obvivex.tv.callback.DirectionKeyListener;
import com.obvivex.tv.common.utils.Logger2;

class MVRankingKeyListener implements DirectionKeyListener{

	final MVRankingListActivity activity;
	MVRankingKeyListener(MVRankingListActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onKeyForPosition(int keyCode, int index) {
		// Key codes follow the log text: 2 is up, 0 left, 1 right, 3 down.
		if (keyCode == 2) {
			Logger2.debug(MVRankingListActivity.TAG, "onKeyForPosition  --  UP");
			activity.tabViews[activity.loadedPage].requestFocus();
		}else if (keyCode == 0) {
			if (activity.isScrolling) 
				return;
			// Clamping to 1 before the pre-decrement keeps the target at 0 or above: currentPage 0
			// becomes 1 and then 0.
			if (activity.currentPage < 1) {
				activity.currentPage = 1;
			}
			activity.viewPager.setCurrentItem(--activity.currentPage);
			Logger2.debug(MVRankingListActivity.TAG, "onKeyForPosition  --  LEFT index : "+ activity.currentPage);
		}else if (keyCode == 1) {
			if (activity.isScrolling) 
				return;
			// No upper clamp here; ViewPager limits the page it shows, and currentPage is read back
			// from it so it stops at the last page.
			activity.viewPager.setCurrentItem(++activity.currentPage);
			activity.currentPage = activity.viewPager.getCurrentItem();
			// A new batch is requested on pages whose index leaves remainder 1 when divided by 3,
			// such as 1, 4 and 7, and only when isLoadNextData returns false for that page.
			if ((activity.currentPage % 3 )==1 && !activity.isLoadNextData(activity.currentPage)) {
				Logger2.debug(MVRankingListActivity.TAG, "load next page");
				// false makes MVRankingDataCallback append the items without rebuilding the
				// adapter or arrows.
				activity.loadData(false,activity.columnType);
			}
			Logger2.debug(MVRankingListActivity.TAG,"onKeyForPosition  --  Right index : "+ activity.currentPage);
		}else if (keyCode == 3) {
			if (activity.isScrolling) 
				return;
			// Down pages exactly like right, including the batch load check.
			activity.viewPager.setCurrentItem(++activity.currentPage);
			activity.currentPage = activity.viewPager.getCurrentItem();
			if ((activity.currentPage % 3 )==1 && !activity.isLoadNextData(activity.currentPage)) {
				Logger2.debug(MVRankingListActivity.TAG, "load next page");
				activity.loadData(false,activity.columnType);
			}
			Logger2.debug(MVRankingListActivity.TAG,"onKeyForPosition  --  DOWN index : "+ activity.currentPage);
		}
	}

	@Override
	public void onKey(int keyCode) {}

	@Override
	public void onPageCount(int total, int index) {}

	@Override
	public void onKeyForPosition(View view, int keyCode, int index) {}

}
