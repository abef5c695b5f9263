/*
 * A ScrollView that forwards every scroll position change to a ScrollListener and can report a
 * scroll state type (IDLE, START_SCROLL or FLING). startRunnable reports START_SCROLL and posts a
 * ScrollStopChecker, built around this view, on a Handler the caller supplies through setHandler.
 */
package com.obvivex.tv.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.obvivex.tv.callback.ScrollListener;

/**
 * 监听scrollView滚动
 */
public class ObservableScrollView extends ScrollView {
  
	public static final int IDLE  = 0x01;
	public static final int START_SCROLL  = 0x02;
	public static final int FLING = 0x03; 
	
	
	ScrollListener  scrollViewListener = null;
	public ObservableScrollView(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
	}

	public ObservableScrollView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	public ObservableScrollView(final Context context) {
		super(context);
	}
   
	@Override
	protected void onScrollChanged(int l, int t, final int oldl, final int oldt) {
		 // The superclass updates first; then the listener gets both the new and the old offsets.
		 super.onScrollChanged(l, t, oldl, oldt);
		 if(scrollViewListener != null) {
			scrollViewListener.onScrollChanged(this, l, t, oldl, oldt);
		}
	}

	
	public void setScrollViewListener(final ScrollListener scrollViewListener) {
		this.scrollViewListener = scrollViewListener;
	}
	
	public void startRunnable(){
		//通知开始滚动
		if(scrollViewListener!= null){
			// The state becomes START_SCROLL only when a listener is registered.
			scrollType = START_SCROLL ;
			scrollViewListener.onScrollType(scrollType);
		}
		// handler is used without a null check, so setHandler must be called before startRunnable.
		// Removing the pending checker first keeps a single checker queued when this is called
		// repeatedly.
		handler.removeCallbacks(scrollRunnable);
		handler.post(scrollRunnable);
	}
	
	 int lastScrollY = -9999999 ;
	 int scrollType = IDLE ;
	 int scrollDelay = 50 ;//延迟毫秒
	 Handler  handler ;
	 private Runnable scrollRunnable = new ScrollStopChecker(this);
	public void setHandler(Handler hdler){
		this.handler = hdler ;
	}
}
