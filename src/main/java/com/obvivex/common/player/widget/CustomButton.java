/*
 * Button subclass with no behaviour of its own; each of its three constructors forwards its
 * arguments to the matching Button constructor.
 */
package com.obvivex.common.player.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class CustomButton extends Button {

	public CustomButton(Context context) {
		super(context);
	}

	public CustomButton(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public CustomButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

}
