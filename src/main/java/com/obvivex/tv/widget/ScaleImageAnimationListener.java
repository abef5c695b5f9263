/*
 * When the image's scale animation ends, brings its frame layout to the front and shows its shadow
 * image, skipping either one that is null; start and repeat are ignored.
 */
package com.obvivex.tv.widget;

import android.view.View;
import android.view.animation.Animation;

class ScaleImageAnimationListener implements Animation.AnimationListener {
	final ScaleEffectImageView imageView;
	
	ScaleImageAnimationListener(ScaleEffectImageView parent) {
		imageView = parent;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		if (imageView.frameLayout != null) imageView.frameLayout.bringToFront();
		if (imageView.shadowImage != null) imageView.shadowImage.setVisibility(View.VISIBLE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {// ignore
	}

	@Override
	public void onAnimationStart(Animation animation) {// ignore
	}
}
