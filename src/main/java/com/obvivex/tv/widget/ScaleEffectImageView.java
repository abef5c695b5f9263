/*
 * An ImageView that scales up on focus and back down when focus leaves. onFocusChanged always
 * passes 0, so gaining focus uses the 1.1 arguments. A caller that invokes
 * showOnFocusAnimation(-28) directly gets 1.3 instead. If a FrameLayout was given with the shadow
 * image, that container is raised instead of the image, and the shadow is hidden on focus loss.
 * Key presses except D-pad centre also go to an optional KeyDownHandlerListener.
 */
package com.obvivex.tv.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.obvivex.tv.callback.KeyDownHandlerListener;
import com.obvivex.tv.common.utils.AnimationBuilder;

/**
 *	缩放特效的ImageView
 */
public class ScaleEffectImageView extends ImageView {

	private KeyDownHandlerListener keyDownListener;
	ImageView shadowImage;
	FrameLayout frameLayout;
	private AnimationBuilder animationHelper;
	private Context context;

	public ScaleEffectImageView(Context context) {
		super(context);
		this.context = context;
		animationHelper = new AnimationBuilder();
	}

	public ScaleEffectImageView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		animationHelper = new AnimationBuilder();
	}

	public ScaleEffectImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		animationHelper = new AnimationBuilder();
	}

	@Override
	protected void onFocusChanged(boolean gainFocus, int direction,
			Rect previouslyFocusedRect) {
		super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
		if (gainFocus) {
			// Passing 0 here always selects the 1.1 scale, never the -28 case.
			showOnFocusAnimation(0);
		} else {
			showLooseFocusAinimation(0);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The listener is notified, but the event still goes to super, so it cannot stop the
		// default handling. D-pad centre is never forwarded.
		if (keyDownListener != null && keyCode != KeyEvent.KEYCODE_DPAD_CENTER) {
			keyDownListener.onkeyDown(this, keyCode, event);
		}
		return super.onKeyDown(keyCode, event);
	}

	public void setOnKeyDownListener(KeyDownHandlerListener keyDownListener) {
		this.keyDownListener = keyDownListener;
	}

	/**
	 * set shadow image and the layout brought to front on focus
	 * 
	 * @param shadowImage
	 * @param frameLayout
	 */
	public void setShadowAndFrameLayout(ImageView shadowImage,
			FrameLayout frameLayout) {
		this.shadowImage = shadowImage;
		this.frameLayout = frameLayout;
	}

	/**
	 * show loose focus animation
	 * 
	 * @param itemID
	 */
	public void showLooseFocusAinimation(int itemID) {
		// The shadow is only hidden here. Nothing in this class shows it again.
		if (shadowImage != null) {
			shadowImage.setVisibility(ImageView.GONE);
		}
		animationHelper.setAttributs(1.1f, 1.0f, 1.1f, 1.0f, 100);
		Animation run = animationHelper.createAnimation();
		startAnimation(run);
	}

	/**
	 * show on focus animation, -28 magnifies into 130%, others into 110%
	 * 
	 * @param menuKeyValue
	 */
	public void showOnFocusAnimation(int menuKeyValue) {
		// Only the exact value -28 selects the 1.3 scale arguments. Any other value gives 1.1.
		if (menuKeyValue == -28) {
			animationHelper.setAttributs(1.0f, 1.3f, 1.0f, 1.3f, 100);
		} else {
			animationHelper.setAttributs(1.0f, 1.1f, 1.0f, 1.1f, 100);
		}
		
		// A supplied container is raised instead of this view, because raising a view only
		// reorders it within its own parent.
		if(frameLayout !=  null){
			frameLayout.bringToFront();
		}else{
			bringToFront();
		}
		Animation run = animationHelper.createAnimation();
		run.setAnimationListener(new ScaleImageAnimationListener(this));
		startAnimation(run);
	}

}
