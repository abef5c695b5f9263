/*
 * Turns direction codes from the collect pager into page moves. Code 2 (logged as UP) focuses the
 * delete-all button, 0 steps pageIndex back, and 1 or 3 step it forward. Moving forward may call
 * initData(false) for more data. Page moves are skipped while isScrolling is set, and the other
 * DirectionKeyListener methods do nothing.
 */
package com.obvivex.tv.activity;

import android.view.View;

import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.callback.DirectionKeyListener;

class MVCollectPageKeyCallback implements DirectionKeyListener {
	final MVCollectActivity activity;
	
	MVCollectPageKeyCallback(MVCollectActivity activity) {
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
			Logger2.debug(MVCollectActivity.logTag, "onKeyForPosition  --  UP");
			activity.delAllButton.requestFocus();
			
		} else if (keyCode == 0) {
			if (!activity.isScrolling) {
				// Clamping to 1 before the pre-decrement keeps the target at 0 or above: index 0
				// stays at 0, and index 3 goes to 2.
				if (activity.pageIndex < 1) {
					activity.pageIndex = 1;
				}
				activity.viewPager.setCurrentItem(--activity.pageIndex);
				Logger2.debug(MVCollectActivity.logTag, "onKeyForPosition  --  LEFT index : " + activity.pageIndex);
			}
			
		} else if (keyCode == 1) {
			if (!activity.isScrolling) {
				activity.viewPager.setCurrentItem(activity.pageIndex + 1);
				// pageIndex is read back from the pager, so a step past the last page leaves it at
				// the item the pager actually shows.
				activity.pageIndex = activity.viewPager.getCurrentItem();
				
				// Prefetch check at pages 1, 4, 7 and so on. The next data page is requested only
				// when hasNextPage reports it is not loaded yet.
				if ((activity.pageIndex % 3) == 1) {
					if (!activity.hasNextPage(activity.pageIndex)) {
						Logger2.debug(MVCollectActivity.logTag, "load next page");
						activity.initData(false);
					}
				}
				Logger2.debug(MVCollectActivity.logTag, "onKeyForPosition  --  Right index : " + activity.pageIndex);
			}
			
		} else if (keyCode == 3) {
			if (!activity.isScrolling) {
				activity.viewPager.setCurrentItem(activity.pageIndex + 1);
				activity.pageIndex = activity.viewPager.getCurrentItem();
				
				if ((activity.pageIndex % 3) == 1) {
					if (!activity.hasNextPage(activity.pageIndex)) {
						Logger2.debug(MVCollectActivity.logTag, "load next page");
						activity.initData(false);
					}
				}
				Logger2.debug(MVCollectActivity.logTag, "onKeyForPosition  --  DOWN index : " + activity.pageIndex);
			}
			
		}
	}
}
