/*
 * Keeps the animating flag of the given FocusAnimator in step with an animator: it is set true on
 * start and false on end. Cancel and repeat leave the flag unchanged.
 */
package com.obvivex.tv.common.utils;

import android.animation.Animator;

//记录动画是否正在进行
class AnimationFlagListener implements Animator.AnimatorListener{
	final FocusAnimator host;
	AnimationFlagListener(FocusAnimator host) {
		this.host = host;
	}
	@Override
	public void onAnimationCancel(Animator animation) {
		
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		host.animating = false;
	}

	@Override
	public void onAnimationRepeat(Animator animation) {
		
	}

	@Override
	public void onAnimationStart(Animator animation) {
		host.animating = true;
	}
}
