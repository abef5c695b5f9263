/*
 * Tracks whether a focus animation is running by setting the owner's flag true on start and false
 * on end. A cancelled animation still gets onAnimationEnd from the framework.
 */
package com.obvivex.tv.common.utils;

import android.animation.Animator;

class FocusAnimatorListener implements Animator.AnimatorListener {
	final FocusAnimator owner;
	FocusAnimatorListener(FocusAnimator focusAnimator) {
		this.owner = focusAnimator;
	}

	@Override
	public void onAnimationCancel(Animator arg0) {
	}

	@Override
	public void onAnimationEnd(Animator arg0) {
		owner.animating = false;
		
	}

	@Override
	public void onAnimationRepeat(Animator arg0) {
	}

	@Override
	public void onAnimationStart(Animator arg0) {
		owner.animating = true;		
	}
}
