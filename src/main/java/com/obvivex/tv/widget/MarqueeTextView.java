/*
 * A CustomTextView that ignores focus: focus changes are never passed to the superclass, and
 * isFocused always reports false.
 */
package com.obvivex.tv.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

/**
 * 跑马灯
 */
public class MarqueeTextView extends CustomTextView {

	public MarqueeTextView(final Context context) {
		super(context);
	}

	public MarqueeTextView(final Context context, final AttributeSet attrs) { 
		super(context, attrs);
	}

	public MarqueeTextView(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle); 
	}

	@Override
	protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect){
	}

	@Override
        public boolean isFocused() {
		 
		return false;
	}
}
