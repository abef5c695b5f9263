/*
 * Maps direction codes from the concert pager to page moves on currentPage, and skips them while
 * isScrolling is set. Code 2 (logged as UP) only logs. The other DirectionKeyListener methods do
 * nothing.
 */
package com.obvivex.tv.activity;

import android.view.View;

import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.callback.DirectionKeyListener;

class MVConcertPageKeyCallback implements DirectionKeyListener {

	final MVConcertActivity activity;
	
	MVConcertPageKeyCallback(MVConcertActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onKey(int keyCode) {
		
	}
	
	@Override
	public void onPageCount(int index, int size) {
		
	}
	
	@Override
	public void onKeyForPosition(View view, int keyCode, int position) {
		
	}

	@Override
	public void onKeyForPosition(int keyCode, int position) {
		if (keyCode == 2) {
			Logger2.debug(MVConcertActivity.logTag, "onKeyForPosition  --  UP");
			
		} else if (keyCode == 0) {
			if (!activity.isScrolling) {
				// Clamping to 1 before the pre-decrement keeps the target at 0 or above: page 0
				// stays at 0, and page 3 moves to 2.
				if (activity.currentPage < 1) {
					activity.currentPage = 1;
				}
				activity.viewPager.setCurrentItem(--activity.currentPage);
				Logger2.debug(MVConcertActivity.logTag, "onKeyForPosition  --  LEFT index : " + activity.currentPage);
			}
			
		} else if (keyCode == 1 || keyCode == 3) {
			if (!activity.isScrolling) {
				// currentPage advances only when the pager really shows the new page, so at the
				// last page it stays where it is and no prefetch runs.
				int page = activity.currentPage + 1;
				activity.viewPager.setCurrentItem(page);
				
				// Right and down both move forward one page. Fetches more data at pages 1, 4, 7 and
				// so on, unless hasNextPage reports that the page is already loaded.
				if (activity.viewPager.getCurrentItem() == page) {
					activity.currentPage = page;
					if ((activity.currentPage % 3) == 1) {
						if (!activity.hasNextPage(activity.currentPage)) {
							Logger2.debug(MVConcertActivity.logTag, "load next page");
							activity.loadData(false);
						}
					}
				}
				Logger2.debug(MVConcertActivity.logTag, "onKeyForPosition  --  " + (keyCode == 1 ? "Right" : "DOWN") + " index : " + activity.currentPage);
			}
			
		}
	}
}
