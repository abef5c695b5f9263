/*
 * Page transition for a ViewPager: pages more than one page away are hidden, and pages within that
 * range shrink to at least 85% and fade to at least 50% while being pulled toward the centre.
 */
package com.obvivex.tv.common.utils;

import android.support.v4.view.ViewPager;
import android.view.View;

public class MyPagerTransformer implements ViewPager.PageTransformer {

	private static float MIN_SCALE = 0.85f;
	private static float MIN_ALPHA = 0.5f;

	@Override
	public void transformPage(View view, float position) {
		int pageWidth = view.getWidth();
		int pageHeight = view.getHeight();

		if (position < -1) {
			view.setAlpha(0f);

		} else if (position <= 1) {
			// [-1,1]
			// Modify the default slide transition to shrink the page as well
			float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));

			float vertMargin = pageHeight * (1 - scaleFactor) / 2;

			float horzMargin = pageWidth * (1 - scaleFactor) / 2;

			// Shifts a shrunken page back toward the centre; e.g. width 1000, height 600 and
			// position 0.1 give scale 0.9, margins 50 and 30, and a translation of -50 + 15 = -35.
			if (position < 0) {
				view.setTranslationX(horzMargin - vertMargin / 2);
			} else {
				view.setTranslationX(-horzMargin + vertMargin / 2);
			}

			view.setScaleX(scaleFactor);
			view.setScaleY(scaleFactor);

			// Alpha maps scale 0.85–1 onto 0.5–1, so scale 0.9 gives 0.5 + 0.05/0.15 × 0.5 ≈ 0.67;
			// from |position| 0.15 onward, both scale and alpha stay at their minimums.
			view.setAlpha(MIN_ALPHA + (scaleFactor - MIN_SCALE)
					/ (1 - MIN_SCALE) * (1 - MIN_ALPHA));

		} else {
			view.setAlpha(0f);
		}
	}
}
