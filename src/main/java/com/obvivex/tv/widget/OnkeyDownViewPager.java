/*
 * Extends ViewPager so that D-pad left and right paging depends on which Activity hosts it, and
 * touch paging can be switched off. executeKeyEvent checks the hosting context against activity
 * types in a fixed order. For three of them it swallows left and right keys while that activity
 * reports scrolling. For a fourth it notifies a PageChangeCallback and still lets normal paging
 * run. One flag gates both touch entry points together and leaves key paging untouched.
 */
package com.obvivex.tv.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.obvivex.tv.activity.HomeFragmentActivity;
import com.obvivex.tv.activity.NewsNavigationActivity;
import com.obvivex.tv.activity.PlayerWeiXinImageActivity;
import com.obvivex.tv.activity.VideoDetailsActivity;

/**
 * 自定义ViewPager，滚动中屏蔽左右键，并可禁止触摸滑动
 */
public class OnkeyDownViewPager extends ViewPager {

	/**
	 * Set through setOnViewPagerChangerListener and may be null; it is only used when the host is
	 * a PlayerWeiXinImageActivity.
	 */
	public PageChangeCallback viewPagerChangerListenr;
	/**
	 * Starts true, so touch paging works until setIsScrollable(false) is called.
	 */
	private boolean isScrollable = true;

	public OnkeyDownViewPager(Context context) {
		super(context);
	}

	public OnkeyDownViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean executeKeyEvent(KeyEvent event) {

		// The first activity type that matches wins. Any other host goes straight to the default
		// paging in super.executeKeyEvent.
		Context context = getContext();
		getAdapter();
		if (context instanceof NewsNavigationActivity) {
			NewsNavigationActivity activity = (NewsNavigationActivity) context;
			switch (event.getKeyCode()) {
			case KeyEvent.KEYCODE_DPAD_LEFT:
				// Returning true reports the key as handled without calling super, so no page turn
				// happens while the activity's isScrolling flag is set.
				if (activity.isScrolling) {
					return true;
				}
				break;
			case KeyEvent.KEYCODE_DPAD_RIGHT:
				if (activity.isScrolling) {
					return true;
				}
				break;
			default:
				break;
			}
		} else if (context instanceof HomeFragmentActivity) {
			HomeFragmentActivity activity = (HomeFragmentActivity) context;
			switch (event.getKeyCode()) {
			case KeyEvent.KEYCODE_DPAD_LEFT:
				if (activity.isScrolling) {
					return true;
				}
				break;
			case KeyEvent.KEYCODE_DPAD_RIGHT:
				if (activity.isScrolling) {
					return true;
				}
				break;
			default:
				break;
			}
		
		} else if (context instanceof VideoDetailsActivity) {
			VideoDetailsActivity activity = (VideoDetailsActivity) context;
			switch (event.getKeyCode()) {
			case KeyEvent.KEYCODE_DPAD_LEFT:
				// In this activity either of its two flags is enough to block the page turn.
				if (activity.isScrolling || activity.isPagerScrolling) {
					return true;
				}
				break;
			case KeyEvent.KEYCODE_DPAD_RIGHT:
				if (activity.isScrolling || activity.isPagerScrolling) {
					return true;
				}
				break;
			default:
				break;
			}
		}else if (context instanceof PlayerWeiXinImageActivity) {
			switch (event.getKeyCode()) {
			case KeyEvent.KEYCODE_DPAD_LEFT:
				// The callback is told first, and then the key still falls through to super, so
				// the pager pages normally as well.
				if (viewPagerChangerListenr != null) {
					viewPagerChangerListenr.pageChangeLeft();
				}
				break;
			case KeyEvent.KEYCODE_DPAD_RIGHT:
				if (viewPagerChangerListenr != null) {
					viewPagerChangerListenr.pageChangeRight();
				}
				break;
			default:
				break;
			}
		}
		return super.executeKeyEvent(event);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		// With touch disabled the pager neither intercepts touches from its children nor consumes
		// them itself, so no touch becomes a page drag.
		return isScrollable ? super.onInterceptTouchEvent(event) : false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return isScrollable ? super.onTouchEvent(event) : false;
	}

	public void setIsScrollable(boolean isScroll) {
		isScrollable = isScroll;
	}

	public void setOnViewPagerChangerListener(PageChangeCallback listenr) {
		viewPagerChangerListenr = listenr;
	}
}
