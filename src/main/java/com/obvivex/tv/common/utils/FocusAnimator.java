/*
 * Moves, scales, shows and hides a focus-frame view, animating position and scale through the
 * view's ViewPropertyAnimator. flyMove attaches a listener that sets the animating flag when the
 * animation starts and clears it when it ends; isAnimation reports that flag. Every call does
 * nothing below API level 11. setFocusViewXY and isFocusViewShow need a view to be set first.
 */
package com.obvivex.tv.common.utils;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.RelativeLayout;

/**
 * 专门处理焦点动画使用
 * 
 */
public class FocusAnimator {

	private View focusView;	
	/**
	 * Written by the FocusAnimatorListener that flyMove attaches: true while its animation runs,
	 * false after it ends.
	 */
	boolean animating;
	public void setFocusView(View view) {		
		focusView = view;
	}

	public View getFocusView() {
		return focusView;
	}

	public FocusAnimator() {
	}



	public FocusAnimator(View focusView) {
		this.focusView = focusView;
	}

	/**
	 * 移动焦点框
	 * @param x
	 *            目标元素位置x
	 * @param y
	 *            目标元素位置y
	 * @param moveTime
	 *            动画时长
	 * @param showFirstTime
	 *            焦点框是否再初次显示时有动画(默认false)
	 */
	@SuppressLint("NewApi")
	public void flyMove(float x, float y, long moveTime, boolean showFirstTime) {
		if (android.os.Build.VERSION.SDK_INT >= 11 && focusView != null) {
			// When showFirstTime is false, the frame is made visible before it moves. When it is
			// true, visibility is left as it is, so a hidden frame moves unseen.
			if (!showFirstTime) {
				focusView.setVisibility(View.VISIBLE);
			}

			int w = focusView.getWidth();
			int h = focusView.getHeight();
			ViewPropertyAnimator viewPropertyAnimator = focusView.animate();

			// The view's animator is shared, so each call replaces the listener set by the
			// previous call.
			viewPropertyAnimator.setListener(new FocusAnimatorListener(this));
			viewPropertyAnimator.setDuration(moveTime);
			// x and y are absolute positions in the parent, not offsets. For example, x=100 and
			// y=40 move the frame's top-left corner to (100,40).
			viewPropertyAnimator.x(x);
			viewPropertyAnimator.y(y);
			viewPropertyAnimator.start();
		}

	}

	/**
	 * xyposition needs at least two entries: x at index 0 and y at index 1. The ints are widened
	 * to float, and the frame is shown before it moves.
	 */
	public void flyMove(int xyposition[], long moveTime) {
		flyMove(xyposition[0], xyposition[1], moveTime, false);
	}

	public void flyMove(int xyposition[], long moveTime, boolean showFirstTime) {
		flyMove(xyposition[0], xyposition[1], moveTime, showFirstTime);
	}

	public void flyMoveAndScal(float x, float y, long moveTime) {
		// Scales both axes by 1.105, so a frame 200 pixels wide grows to about 221 pixels.
		flyMoveAndScal(x, y, moveTime, 1.105F, 1.105F);
	}

	@SuppressLint("NewApi")
	public void flyMoveAndScal(float x, float y, long moveTime, float scalAXis_X,
			float scalAXis_Y) {
		if (android.os.Build.VERSION.SDK_INT >= 11 && focusView != null) {
			int w = focusView.getWidth();
			int h = focusView.getHeight();
			ViewPropertyAnimator viewPropertyAnimator = focusView.animate();			

			viewPropertyAnimator
					.setListener(new com.obvivex.tv.common.utils.AnimationFlagListener(
							this));
			viewPropertyAnimator.setDuration(moveTime);
			viewPropertyAnimator.scaleX(scalAXis_X);
			viewPropertyAnimator.scaleY(scalAXis_Y);
			viewPropertyAnimator.x(x);
			viewPropertyAnimator.y(y);
			viewPropertyAnimator.start();
		}
		
	}

	public void setFocusViewWidthAndHeight(int w, int h) {
		if (android.os.Build.VERSION.SDK_INT >= 11 && focusView != null) {
			// Builds new RelativeLayout params of the given size in place of the old ones, so
			// margins or rules in the previous params are lost.
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(w, h);
			focusView.setLayoutParams(layoutParams);
		}
		
	}

	@SuppressLint("NewApi")
	public void setFocusViewXY(float x, float y) {
		if (android.os.Build.VERSION.SDK_INT >= 11) {
			focusView.setX(x);
			focusView.setY(y);
		}

	}
	
	@SuppressLint("NewApi")
	public void setFocusViewXY(int xyposition[]) {
		if (android.os.Build.VERSION.SDK_INT >= 11) {
			focusView.setX(xyposition[0]);
			focusView.setY(xyposition[1]);
		}

	}

	public void setFocusViewVisible(int visibility) {
		if (android.os.Build.VERSION.SDK_INT >= 11 && focusView != null) {
			focusView.setVisibility(visibility);
		}
		
	}
	
	/**
	 * isShown is true only when the view and all its ancestors are visible and the view is
	 * attached to a window.
	 */
	public boolean isFocusViewShow(){
		return focusView.isShown();
	}

	public boolean isAnimation() {
		return animating;
	}

}
