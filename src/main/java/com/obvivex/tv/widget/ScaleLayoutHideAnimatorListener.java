/*
 * Property-animator version of the hide listener: when the Animator ends, the layout's shadow
 * image goes from VISIBLE to GONE. Cancel does nothing itself, but a cancelled Animator still
 * reports its end, which hides the shadow.
 */
package com.obvivex.tv.widget;

import android.animation.Animator;
import android.view.View;

class ScaleLayoutHideAnimatorListener implements Animator.AnimatorListener {

	final ScaleEffectRelativeLayout layout;
	
	ScaleLayoutHideAnimatorListener(ScaleEffectRelativeLayout layout) {
		this.layout = layout;
	}

	@Override
	public void onAnimationCancel(Animator animation) {}

	@Override
	public void onAnimationEnd(Animator animation) {
		if (layout.shadowImage != null) {
			if (layout.shadowImage.getVisibility() == View.VISIBLE) {
				layout.shadowImage.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void onAnimationRepeat(Animator animation) {}

	@Override
	public void onAnimationStart(Animator animation) {}

}
