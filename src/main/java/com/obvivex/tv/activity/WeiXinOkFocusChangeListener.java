/*
 * Colors textView_ok green while the watched view has focus and black once it loses focus, so the
 * focused choice stands out.
 */
package com.obvivex.tv.activity;

import android.view.View;

import com.obvivex.tv.R;

public class WeiXinOkFocusChangeListener implements View.OnFocusChangeListener {
	final WeiXinNativeActivity activity;

	public WeiXinOkFocusChangeListener(WeiXinNativeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			activity.textView_ok.setTextColor(activity.getResources().getColor(R.color.font_green));
		} else {
			activity.textView_ok.setTextColor(activity.getResources().getColor(R.color.font_black));
		}
	}

}
