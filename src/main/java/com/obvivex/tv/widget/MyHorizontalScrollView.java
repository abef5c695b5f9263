/*
 * A HorizontalScrollView with a fixed horizontal scroll range and a switch that makes it swallow
 * one left or right key event. Most of the other overrides only delegate to the superclass.
 */
package com.obvivex.tv.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

public class MyHorizontalScrollView extends HorizontalScrollView {

	public MyHorizontalScrollView(final Context context) {
		super(context);
	}

	public MyHorizontalScrollView(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
	}

	public MyHorizontalScrollView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * keyDownEnabled starts as true; setKeyDownAble(false) arms the one-time swallow in
	 * dispatchKeyEvent.
	 */
	private boolean keyDownEnabled = true;
	@Override
	public boolean arrowScroll(final int direction) {
		return super.arrowScroll(direction);
	}

	@Override
	protected int computeHorizontalScrollRange() {
		// The range is fixed at 500, whatever the child's width, for every computation that asks
		// for it, such as drawing the scroll bar.
		return 500;
	}

	@Override
	protected int computeScrollDeltaToGetChildRectOnScreen(final Rect rect) {
		return super.computeScrollDeltaToGetChildRectOnScreen(rect);
	}

	private int distance = 0;
	@Override
	public boolean dispatchKeyEvent(final KeyEvent event) {
			// 按键被禁用时，吞掉一次左右键并重新启用按键
			if(keyDownEnabled){
				return super.dispatchKeyEvent(event);
			}else if(event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT){
				this.keyDownEnabled = true;
			}else if(event.getKeyCode()==KeyEvent.KEYCODE_DPAD_LEFT){
				int scorllL = getScrollX();
				this.keyDownEnabled = true;
			}else{
				return super.dispatchKeyEvent(event);
			}
			return true;
	}

	@Override
	public boolean dispatchTouchEvent(final MotionEvent ev) {
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public boolean executeKeyEvent(final KeyEvent event) {
		return super.executeKeyEvent(event);
	}

	public boolean isLeft=false;
	public boolean isRight=false;
	
	@Override
	public boolean fullScroll(final int direction) {
		 getWidth();
		 return super.fullScroll(direction);
	}

	

	@Override
	protected boolean onRequestFocusInDescendants(final int direction, final Rect previouslyFocusedRect) {
		return super.onRequestFocusInDescendants(direction, previouslyFocusedRect);
	}

	@Override
	protected void onScrollChanged(final int l, final int t, final int oldl, final int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
	}

	@Override
	public boolean onTouchEvent(final MotionEvent ev) {
		return super.onTouchEvent(ev);
	}

	public void setDistance(final int distance) {
		this.distance = distance;
	}

	public void setKeyDownAble(final boolean flag){
		this.keyDownEnabled = flag;
	}

	@SuppressLint("NewApi")
	@Override
	public void setScrollX(final int value) {
		super.setScrollX(value);
	}
	 
}
