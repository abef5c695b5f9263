package com.obvivex.tv.widget;

import android.view.animation.Animation;

/**
 * Runs when the scale-up of the text view ends: keeps the enlarged text above its neighbours.
 */
class TextScaleAnimationListener implements Animation.AnimationListener {
	final ScaleEffectTextView textView;

	TextScaleAnimationListener(ScaleEffectTextView parent) {
		textView = parent;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// bringToFront moves the view to the end of its parent's draw order, so the enlarged text
		// draws over its siblings.
		textView.bringToFront();
	}

	@Override
	public void onAnimationRepeat(Animation animation) {// ignore
	}

	@Override
	public void onAnimationStart(Animation animation) {// ignore
	}
}
