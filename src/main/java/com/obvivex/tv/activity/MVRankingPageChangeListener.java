/*
 * Keeps the ranking pager's state in the activity. isScrolling is true while the pager drags or
 * settles, which blocks key paging. Each selected page updates currentPage, the page counter and
 * the left and right arrows.
 */
package com.obvivex.tv.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.obvivex.tv.common.utils.Logger2;

class MVRankingPageChangeListener implements ViewPager.OnPageChangeListener{

	final MVRankingListActivity activity;
	MVRankingPageChangeListener(MVRankingListActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onPageScrollStateChanged(int state) {
		switch (state) {
		case ViewPager.SCROLL_STATE_IDLE:
			// MVRankingKeyListener ignores paging keys until this resets to false.
			activity.isScrolling = false;
			break;
		case ViewPager.SCROLL_STATE_DRAGGING:
			activity.isScrolling = true;
			break;
		case ViewPager.SCROLL_STATE_SETTLING:
			activity.isScrolling = true;
			break;
		}
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int index) {
		Logger2.debug(MVRankingListActivity.TAG, "ViewPager + onPageSelected index : "+ index);
		activity.currentPage = index;
		// setCount receives the selected index and the adapter's page count.
		activity.setCount(index, activity.adapter.getCount());
		// The left arrow hides on page 0 and the right arrow on the last page; with 4 pages, index
		// 3 hides the right arrow.
		if (index == 0) {
			activity.arrowLeft.setVisibility(View.INVISIBLE);
		} else {
			activity.arrowLeft.setVisibility(View.VISIBLE);
		}
		if(activity.adapter!=null){
			if (activity.adapter.getCount() - 1 == index) {
				activity.arrowRight.setVisibility(View.INVISIBLE);
			} else {
				activity.arrowRight.setVisibility(View.VISIBLE);
			}
		}
		
	}

}
