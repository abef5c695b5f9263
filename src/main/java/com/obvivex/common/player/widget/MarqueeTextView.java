/*
 * Keeps a TextView permanently reporting focus, so marquee-ellipsized text keeps scrolling even
 * when the view lacks real focus.
 */
package com.obvivex.common.player.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class MarqueeTextView extends TextView{

	public MarqueeTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public MarqueeTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MarqueeTextView(Context context) {
		super(context);
	}
	
	/**
	 * TextView runs its marquee only while focused, so returning true on every call keeps the
	 * scroll going.
	 */
	@Override  
    public boolean isFocused() {
        return true;
    }

}
