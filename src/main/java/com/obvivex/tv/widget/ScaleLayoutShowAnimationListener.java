/*
 * When the layout's view Animation ends, makes its shadow image visible if one exists, so the
 * shadow appears only after the animation rather than during it.
 */
package com.obvivex.tv.widget;

import android.view.View;
import android.view.animation.Animation;

class ScaleLayoutShowAnimationListener implements Animation.AnimationListener {

	final ScaleEffectRelativeLayout layout;

	/**
	 * 默认构造函数
	 * @param layout
	 */
	ScaleLayoutShowAnimationListener(ScaleEffectRelativeLayout layout) {
		this.layout = layout;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		if (layout.shadowImage != null) layout.shadowImage.setVisibility(View.VISIBLE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {}

	@Override
	public void onAnimationStart(Animation animation) {}


}
