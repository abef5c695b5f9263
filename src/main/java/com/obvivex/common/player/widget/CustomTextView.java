/*
 * TextView subclass with no behaviour of its own; its three constructors forward to TextView's,
 * and SeekPopupInitializer casts the popup's time label to it.
 */
package com.obvivex.common.player.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class CustomTextView extends TextView {

	public CustomTextView(Context context) {
		super(context);
	}

	public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public CustomTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

}
