/*
 * Animator counterpart of the show listener: at the end of the animation, including after a
 * cancel, the layout's shadow image is set visible when it is not null.
 */
package com.obvivex.tv.widget;

import android.animation.Animator;
import android.view.View;

class ScaleLayoutShowAnimatorListener implements Animator.AnimatorListener {

	final ScaleEffectRelativeLayout layout;
	
	ScaleLayoutShowAnimatorListener(ScaleEffectRelativeLayout layout) {
		this.layout = layout;
	}

	@Override
	public void onAnimationCancel(Animator animation) {}

	@Override
	public void onAnimationEnd(Animator animation) {
		if (layout.shadowImage != null) layout.shadowImage.setVisibility(View.VISIBLE);
	}

	@Override
	public void onAnimationRepeat(Animator animation) {}

	@Override
	public void onAnimationStart(Animator animation) {}

}
