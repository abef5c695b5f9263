/*
 * After a view Animation on the layout ends, hides its shadow image with GONE if it is currently
 * visible; an INVISIBLE or missing shadow is left untouched.
 */
package com.obvivex.tv.widget;

import android.view.View;
import android.view.animation.Animation;

class ScaleLayoutHideAnimationListener implements Animation.AnimationListener {

	final ScaleEffectRelativeLayout layout;

	/**
	 * 默认构造函数
	 * @param layout
	 */
	ScaleLayoutHideAnimationListener(ScaleEffectRelativeLayout layout) {
		this.layout = layout;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		if (layout.shadowImage != null) {
			if (layout.shadowImage.getVisibility() == View.VISIBLE) {
				layout.shadowImage.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void onAnimationRepeat(Animation animation) {}

	@Override
	public void onAnimationStart(Animation animation) {}

}
