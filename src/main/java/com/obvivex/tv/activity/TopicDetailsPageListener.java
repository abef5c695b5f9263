/*
 * Keeps the topic pager's arrows in step with the selected page: the left arrow hides on page 0
 * and the right arrow hides on the last page, judged from the adapter's count. The scroll
 * callbacks only log.
 */
package com.obvivex.tv.activity;

import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;

import com.obvivex.tv.common.utils.Logger2;

class TopicDetailsPageListener implements OnPageChangeListener {

	TopicDetailsPageListener(TopicDetailsActivity topicDetailsActivity) {
		activity=topicDetailsActivity;
	}
	final TopicDetailsActivity activity;
	@Override
	public void onPageScrollStateChanged(int arg0) {
		Logger2.d(TopicDetailsActivity.TAG, "ViewPager -- onPageScrollStateChanged : " + arg0);
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		Logger2.d(TopicDetailsActivity.TAG, "ViewPager -- onPageScrolled");

	}

	@Override
	public void onPageSelected(int arg0) {
		Logger2.d(TopicDetailsActivity.TAG, "ViewPager -- onPageSelected Position : " + arg0);
		if (arg0 == 0) {
			activity.leftArrow.setVisibility(View.INVISIBLE);
		} else {
			activity.leftArrow.setVisibility(View.VISIBLE);
		}
		// Without an adapter the right arrow keeps whatever visibility it had.
		if (activity.adapter != null) {
			// Last index is count minus 1; with 3 pages, selecting page 2 hides the right arrow,
			// while pages 0 and 1 show it.
			int CurrentPageSize = activity.adapter.getCount() - 1;
			if (CurrentPageSize == arg0) {
				activity.rightArrow.setVisibility(View.INVISIBLE);
			} else {
				activity.rightArrow.setVisibility(View.VISIBLE);
			}
		}
	}

}
