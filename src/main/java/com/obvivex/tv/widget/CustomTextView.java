/*
 * Plain TextView subclass: each of its three constructors only forwards its arguments to the
 * matching TextView constructor and adds no state or behaviour.
 */
package com.obvivex.tv.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class CustomTextView extends TextView {

	public CustomTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	public CustomTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public CustomTextView(Context context) {
		super(context);
	}
}
