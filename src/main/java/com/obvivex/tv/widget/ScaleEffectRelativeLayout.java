/*
 * A RelativeLayout item that scales to 1.1 when it gains focus and back to 1.0 when it loses it,
 * also showing or hiding an optional title view and shadow. On API 11 and above it uses
 * ObjectAnimator on the view's scaleX and scaleY properties. Below that it falls back to a view
 * Animation from AnimationBuilder. Gaining focus also notifies an optional FocusListener and, if a
 * title is set, posts a runnable for 100 ms later. Losing focus hides the title and clears its
 * selection. Key presses other than D-pad centre go to an optional KeyDownHandlerListener.
 */
package com.obvivex.tv.widget;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.obvivex.tv.callback.FocusListener;
import com.obvivex.tv.callback.KeyDownHandlerListener;
import com.obvivex.tv.common.utils.AnimationBuilder;

/**
 * 缩放特效的RelativeLayout
 */
public class ScaleEffectRelativeLayout extends RelativeLayout {

	/**
	 * Only told about focus gain. No call is made when focus is lost.
	 */
	private FocusListener focusListener;
	private AnimationBuilder animationHelper = new AnimationBuilder();
	private KeyDownHandlerListener keyDownListener;
	ImageView shadowImage;
	private FrameLayout frameLayout;
	/**
	 * Optional title view that is visible only while this layout has focus.
	 */
	CustomTextView videoTitleTextView;

	public ScaleEffectRelativeLayout(Context context) {
		super(context);
	}

	public ScaleEffectRelativeLayout(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	public ScaleEffectRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFocusChanged(boolean gainFocus, int direction,
			Rect previouslyFocusedRect) {
		super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);

		if (gainFocus) {
			showOnFocusAnimation(0);
			if (videoTitleTextView != null) {
				videoTitleTextView.setVisibility(View.VISIBLE);
				// A new Handler binds to the current thread's looper, here the UI thread where
				// focus callbacks run. The runnable runs 100 ms later, after the title has been
				// made visible.
				new Handler().postDelayed(new ScaleLayoutSelectRunnable(this), 100);
			}
			// The listener is only notified after the animation and title handling have started.
			if (focusListener != null) {
				focusListener.onFocus(true);
			}

		} else {

			showLooseFocusAinimation(0);
			if (videoTitleTextView != null) {
				videoTitleTextView.setVisibility(View.GONE);
				// Selection is cleared on every focus loss, so each focus gain starts with the
				// title unselected.
				videoTitleTextView.setSelected(false);
			}
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// D-pad centre is not forwarded, and super still handles every key after the listener.
		if (keyDownListener != null && keyCode != KeyEvent.KEYCODE_DPAD_CENTER) {
			keyDownListener.onkeyDown(this, keyCode, event);
		}

		return super.onKeyDown(keyCode, event);
	}

	public void setOnKeyDownListener(KeyDownHandlerListener keyDownListener) {
		this.keyDownListener = keyDownListener;
	}

	public void setOnMyKeyFocusListener(FocusListener focusListener) {
		this.focusListener = focusListener;
	}

	/**
	 * 控件阴影的设置
	 * 
	 * @param shadowImage
	 * @param frameLayout
	 */
	public void setShadowAndFrameLayout(ImageView shadowImage,
			FrameLayout frameLayout) {
		this.shadowImage = shadowImage;
		this.frameLayout = frameLayout;
	}

	public void setVideoTitleTextView(CustomTextView videoTitleTextView) {
		this.videoTitleTextView = videoTitleTextView;
	}

	/**
	 * 取消Item焦点状态，隐藏阴影并还原缩放
	 * @param itemID
	 */
	public void showLooseFocusAinimation(int itemID) {
		if (shadowImage != null) {
			shadowImage.setVisibility(ImageView.GONE);
		}
		// Property animators exist only from API 11. Older devices use a view Animation, which
		// changes how the view is drawn but not its scale properties.
		if(android.os.Build.VERSION.SDK_INT < 11){
			animationHelper.setAttributs(1.1f, 1.0f, 1.1f, 1.0f, 100);
			Animation run = animationHelper.createAnimation();
			run.setAnimationListener(new ScaleLayoutHideAnimationListener(this));
			startAnimation(run);
		}else{
			// With one value per property, the animator starts from the current scaleX and scaleY.
			// A shrink that interrupts a grow therefore starts from whatever scale has been
			// reached.
			ObjectAnimator scale = ObjectAnimator.ofPropertyValuesHolder(this,
					PropertyValuesHolder.ofFloat("scaleX", 1.0f), PropertyValuesHolder.ofFloat("scaleY", 1.0f));
			scale.addListener(new ScaleLayoutHideAnimatorListener(this));
			scale.start();
		}
	}

	/**
	 * show on focus animation
	 * 
	 * @param itemID
	 */
	public void showOnFocusAnimation(int itemID) {
		// When a container was given it is raised, which keeps the whole item above its siblings.
		// Otherwise only this layout is reordered within its parent.
		if (frameLayout != null) {
			frameLayout.bringToFront();
		} else {
			bringToFront();
		}

		if (android.os.Build.VERSION.SDK_INT < 11) {
			animationHelper.setAttributs(1.0f, 1.1f, 1.0f, 1.1f, 100);
			Animation run = animationHelper.createAnimation();
			run.setAnimationListener(new ScaleLayoutShowAnimationListener(this));
			startAnimation(run);
		} else {
			// Targets 1.1 on both axes. The focus-loss animator returns the layout to 1.0.
			ObjectAnimator scale = ObjectAnimator.ofPropertyValuesHolder(this,
					PropertyValuesHolder.ofFloat("scaleX", 1.1f), PropertyValuesHolder.ofFloat("scaleY", 1.1f));
			scale.addListener(new ScaleLayoutShowAnimatorListener(this));
			scale.start();
		}

	}

}
