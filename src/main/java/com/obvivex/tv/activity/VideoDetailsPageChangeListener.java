/*
 * Tracks the detail pager. isScrolling follows the scroll state, and each page change records
 * viewpagerPosition, hides focusImageView and logs the position.
 */
package com.obvivex.tv.activity;

import android.support.v4.view.ViewPager;

import com.obvivex.tv.common.utils.Logger2;

class VideoDetailsPageChangeListener implements ViewPager.OnPageChangeListener {
	final VideoDetailsActivity activity;

	VideoDetailsPageChangeListener(VideoDetailsActivity activity) {
		this.activity = activity;
	}

	public void onPageScrollStateChanged(int i) {
		// State 0 is idle, 1 dragging and 2 settling, so isScrolling is true except while the
		// pager rests.
		switch (i) {
		case 0:
			activity.isScrolling = false;
			break;
		case 1:
			activity.isScrolling = true;
			break;
		case 2:
			activity.isScrolling = true;
			break;
		}
	}

	public void onPageScrolled(int i, float v, int j) {
	}

	public void onPageSelected(int i) {
		activity.viewpagerPosition = i;
		activity.focusImageView.setVisibility(8);
		Logger2.d(VideoDetailsActivity.TAG, "ViewPager-Position__________________" + i);
	}
}
