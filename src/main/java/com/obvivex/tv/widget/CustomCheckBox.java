/*
 * Plain CheckBox subclass: each of its three constructors only forwards its arguments to the
 * matching CheckBox constructor and adds no state or behaviour.
 */
package com.obvivex.tv.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

public class CustomCheckBox extends CheckBox {

	public CustomCheckBox(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	public CustomCheckBox(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public CustomCheckBox(Context context) {
		super(context);
	}
}
