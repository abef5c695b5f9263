/*
 * A CustomTextView that enlarges to 1.25 or shrinks back when a caller invokes scaleEffect with
 * the focus state; it does not watch its own focus. Both directions build their animation from one
 * shared AnimationBuilder. Only the enlarge path attaches a TextScaleAnimationListener.
 */
package com.obvivex.tv.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;

import com.obvivex.tv.common.utils.AnimationBuilder;

/**
 * 缩放动画特效的TextView
 */
public class ScaleEffectTextView extends CustomTextView {
	
	/** helper for animation */
	private AnimationBuilder animationHelper = new AnimationBuilder();
	
	public ScaleEffectTextView(Context paramContext, AttributeSet paramAttributeSet) {
		super(paramContext, paramAttributeSet);
	}
	
	public ScaleEffectTextView(Context paramContext, AttributeSet paramAttributeSet,int paramInt)
	{
		super(paramContext, paramAttributeSet, paramInt);
	}
	
	public ScaleEffectTextView(Context paramContext)
	{
		super(paramContext);
	}
	
	private void scaleUp(int ts)
	{
		animationHelper.setAttributs(1.0f, 1.25f, 1.0f, 1.25f, 100);
		// Raising the view before animating keeps the enlarged text drawn above its siblings.
		bringToFront();
		
		Animation run = animationHelper.createAnimation();
		
		run.setAnimationListener(new TextScaleAnimationListener(this));
		
		startAnimation(run);
	}
	
	private void scaleDown(int  itemID){
			
		// Reverses the 1.0 to 1.25 arguments of scaleUp. No listener is attached on this path.
		animationHelper.setAttributs(1.25f, 1.0f, 1.25f, 1.0f, 100);
		
		Animation run = animationHelper.createAnimation();

		startAnimation(run);

	}
	
	public void scaleEffect(boolean gainFocus)
	{
		// Neither scale method reads this value.
		int itemID = 0;
		if (gainFocus) {
			scaleUp(itemID);
		} else {
			scaleDown(itemID);
		}
	}
}
