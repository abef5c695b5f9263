/*
 * View pager whose movement is controlled by one flag, false by default. While it is false, touch
 * goes through ViewPager normally but scrollTo is ignored, so the pages do not move. While it is
 * true, touch events are neither intercepted nor handled and scrollTo works, so the pages move
 * only when code changes the item.
 */
package com.obvivex.tv.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class OnkeyDownRecViewPager extends ViewPager {

	private boolean pagingEnabled = false;

	public OnkeyDownRecViewPager(Context context) {
		super(context);
	}

	public OnkeyDownRecViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (pagingEnabled) {
			return false;
		}
		return super.onInterceptTouchEvent(event);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (pagingEnabled) {
			return false;
		}
		return super.onTouchEvent(event);
	}
	
	@Override
	public void scrollTo(int x, int y) {
		if (pagingEnabled) {
			super.scrollTo(x, y);
		}
	}
	
	@Override
	public void setCurrentItem(int item) {
		super.setCurrentItem(item);
	}
	
	@Override
	public void setCurrentItem(int item, boolean smoothScroll) {
		super.setCurrentItem(item, smoothScroll);
	}

	/**
	 * Takes effect from the next touch event or scroll call.
	 */
	public void setPagingEnabled(boolean enabled) {
		this.pagingEnabled = enabled;
	}
}
