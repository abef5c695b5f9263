/*
 * Builds view animations. alphaAnimation returns a one-shot fade from the given alpha values.
 * createAnimation returns a scale animation built from values stored by an earlier setAttributs
 * call. Call setAttributs first: otherwise the scale and duration fields are still 0, giving a
 * scale from 0 to 0 over 0 ms.
 */
package com.obvivex.tv.common.utils;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

public class AnimationBuilder {
	private float fromScaleX;
	private float toScaleX;
	private float fromScaleY;
	private float toScaleY;
	private long duration;
	
	public AnimationBuilder() {
	}
	
	/**
	 * 透明度变换
	 * alphaFrom 前一个透明度
	 * alphaTo 后一个透明度
	 * durationMillis 持续时间
	 * startOffset 动画开始时间
	 * */
	public Animation alphaAnimation(float alphaFrom,float alphaTo,long durationMillis,long startOffset){
		Animation alpha = new AlphaAnimation(alphaFrom, alphaTo);
		alpha.setDuration(durationMillis);
		alpha.setStartOffset(startOffset);
		// An accelerate interpolator makes the change start slowly and speed up toward the end.
		AccelerateInterpolator interpolator = new AccelerateInterpolator();
		alpha.setInterpolator(interpolator);
		return alpha;
	}

	public Animation createAnimation() {
		// A pivot of 0.5 relative to the view itself scales around the view's centre.
		ScaleAnimation animation = new ScaleAnimation(fromScaleX, toScaleX,
				fromScaleY, toScaleY, 
				Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		// Fill-after keeps the final scale once the animation ends, instead of snapping back to
		// the starting size.
		animation.setFillAfter(true);
		AccelerateInterpolator interpolator = new AccelerateInterpolator();
		animation.setInterpolator(interpolator);
		animation.setDuration(duration);
		return animation;
	}
	
	/**
	 * Only stores the values; each later createAnimation call builds a new animation from them.
	 */
	public void setAttributs(float fromScaleX, float toScaleX,
			float fromScaleY, float toScaleY, long duration){
		this.fromScaleX = fromScaleX;
		this.toScaleX = toScaleX;
		this.fromScaleY = fromScaleY;
		this.toScaleY = toScaleY;
		this.duration = duration;
	}
}
