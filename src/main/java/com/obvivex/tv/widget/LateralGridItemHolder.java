/*
 * Plain holder caching one lateral grid item's title view and logo image.
 */
package com.obvivex.tv.widget;

import android.widget.ImageView;

public class LateralGridItemHolder {
	public CustomTextView title;
	public ImageView logo;
}
