package com.obvivex.tv.widget;

import android.view.View;

/**
 * Gets the clicked item and its header layout.
 */
public interface WeixinHelperClickCallback {
	/**
	 * 
	 * @param item
	 *            WeixinImageView
	 * @param headerLayout
	 *            RelativeLayout
	 */
	public void onClick(View item, View headerLayout);
}
