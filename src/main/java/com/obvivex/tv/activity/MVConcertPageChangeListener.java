/*
 * Keeps the concert activity's paging state in step with its ViewPager. isScrolling is true while
 * a drag or settle is in progress and false when idle. Each selected page updates currentPage, the
 * page counter and the left and right arrows.
 */
package com.obvivex.tv.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.obvivex.tv.common.utils.Logger2;

class MVConcertPageChangeListener implements ViewPager.OnPageChangeListener {

	final MVConcertActivity activity;
	
	MVConcertPageChangeListener(MVConcertActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		switch (state) {
		// ViewPager states 0, 1 and 2 are idle, dragging and settling. The key callback skips page
		// moves while isScrolling is true.
		case 0:
			activity.isScrolling = false;
			break;

		case 1:
			activity.isScrolling = true;
			break;

		case 2:
			activity.isScrolling = true;
			break;
		default:
			break;
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int indexI) {
		Logger2.debug(MVConcertActivity.logTag, "ViewPager + onPageSelected index : " + indexI);
		activity.currentPage = indexI;
		activity.setCount(indexI, activity.adapter.getCount());
		if (indexI == 0) {
			activity.arrowLeft.setVisibility(View.INVISIBLE);
		} else {
			activity.arrowLeft.setVisibility(View.VISIBLE);
		}

		if (activity.adapter != null) {
			// The right arrow hides only on the last page: with 5 pages, index 4 hides it.
			if (activity.adapter.getCount() - 1 == indexI) {
				activity.arrowRight.setVisibility(View.INVISIBLE);
			} else {
				activity.arrowRight.setVisibility(View.VISIBLE);
			}
		}
	}

}
