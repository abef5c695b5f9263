/*
 * A FrameLayout that enlarges itself when it gains focus and shrinks back when it loses it, using
 * animations from its own AnimationBuilder. Both animations are driven by onFocusChanged. Losing
 * focus also hides an optional shadow image set through setShadowAndFrameLayout. Key presses other
 * than D-pad centre are passed to an optional KeyDownHandlerListener before the normal FrameLayout
 * handling.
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
 *  缩放特效的FrameLayout
 */
public class ScaleEffectFrameLayout extends FrameLayout {

	/**
	 * One builder per view, reconfigured by setAttributs before each createAnimation call.
	 */
	private AnimationBuilder animationHelper = new AnimationBuilder();
	private KeyDownHandlerListener keyDownListener;
	ImageView shadowImage;

	public ScaleEffectFrameLayout(Context context) {
		super(context);
	}

	public ScaleEffectFrameLayout(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	public ScaleEffectFrameLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFocusChanged(boolean gainFocus, int direction,
			Rect previouslyFocusedRect) {
		super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);

		if (gainFocus) {
			// Neither animation method reads its itemID argument.
			showOnFocusAnimation(0);
		} else {
			showLooseFocusAinimation(0);
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// D-pad centre is excluded, so the listener only sees other keys. The event reaches
		// super.onKeyDown either way, so the listener cannot stop the default handling.
		if (keyDownListener != null && keyCode != KeyEvent.KEYCODE_DPAD_CENTER) {
			keyDownListener.onkeyDown(this, keyCode, event);
		}

		return super.onKeyDown(keyCode, event);
	}

	/**
	 * set on key down listener
	 * 
	 * @param keyDownListener
	 */
	public void setOnKeyDownListener(KeyDownHandlerListener keyDownListener) {
		this.keyDownListener = keyDownListener;
	}

	/**
	 * 设置阴影图片，失去焦点时隐藏
	 * 
	 * @param shadowImage
	 */
	public void setShadowAndFrameLayout(ImageView shadowImage) {
		this.shadowImage = shadowImage;
	}

	/**
	 * show loose focus animation
	 * 
	 * @param itemID
	 */
	public void showLooseFocusAinimation(int itemID) {
		if (shadowImage != null) {
			shadowImage.setVisibility(ImageView.GONE);
		}

		// These arguments are the reverse of the focus animation's 1.0 to 1.1 pairs, which undoes
		// the enlargement.
		animationHelper.setAttributs(1.1f, 1.0f, 1.1f, 1.0f, 100);

		Animation run = animationHelper.createAnimation();
		startAnimation(run);
	}

	/**
	 * show item magnify into 110%
	 * 
	 * @param itemID
	 */
	public void showOnFocusAnimation(int itemID) {
		// Raising the layout before enlarging it keeps the grown view drawn above its siblings
		// rather than under them.
		bringToFront();
		animationHelper.setAttributs(1.0f, 1.1f, 1.0f, 1.1f, 100);

		Animation run = animationHelper.createAnimation();
		run.setAnimationListener(new ScaleFrameAnimationListener(this));
		startAnimation(run);
	}

}
