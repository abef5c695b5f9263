/*
 * Switches the star details layout by pager page. Page 0 hides the left layout and the focus
 * image, shows the info arrow and clears the count text; page 1 shows the left layout and hides
 * the info arrow. Any other page changes nothing, and the scroll callbacks are empty.
 */
package com.obvivex.tv.activity;

import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;

import com.obvivex.tv.common.utils.Logger2;

class StarDetailsPageListener implements OnPageChangeListener {

	StarDetailsPageListener(StarDetailsActivity starDetailsActivity) {
		activity=starDetailsActivity;
	}
	final StarDetailsActivity activity;

	public void onPageScrollStateChanged(int state) {

	}

	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	public void onPageSelected(int position) {
		Logger2.d("starDetailsActivity-viewpager-position:" + position);
		if (position == 0) {
			activity.leftLayout.setVisibility(View.GONE);
			activity.infoArrowLayout.setVisibility(View.VISIBLE);
			activity.focusImage.setVisibility(View.INVISIBLE);
			activity.video_info_count_tv.setText(null);

		} else if (position == 1) {
			activity.leftLayout.setVisibility(View.VISIBLE);
			activity.infoArrowLayout.setVisibility(View.GONE);
		}

	}

}
