package com.obvivex.tv.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.widget.Scroller;

import java.lang.reflect.Field;

/**
 * This class allows us to change the transition speed of ViewPager controls. It
 * uses the Scroller class to facilitate the change of control transition
 * speeds.
 */
public class ViewPagerScroller extends Scroller {
	/**
	 * Every scroll uses this duration in milliseconds, whatever duration the caller asks for.
	 */
	private int duration = 2000;

	public ViewPagerScroller(Context context) {
		super(context);

	}

	/**
	 * Swaps this scroller into ViewPager's private mScroller field by reflection. If that fails,
	 * the stack trace is printed and the default scroller stays.
	 */
	public void initViewPagerScroll(ViewPager viewPager) {
		try {
			Field mScroller = ViewPager.class.getDeclaredField("mScroller");
			mScroller.setAccessible(true);
			mScroller.set(viewPager, this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setScrollDuration(int duration) {
		this.duration = duration;
	}

	
	@Override
	public void startScroll(int startX, int startY, int dx, int dy) {
		super.startScroll(startX, startY, dx, dy, duration);
	}

	@Override
	public void startScroll(int startX, int startY, int dx, int dy, int duration) {
		// The passed duration is ignored, so the configured speed applies to every page change.
		super.startScroll(startX, startY, dx, dy, this.duration);
	}
}
