/*
 * Holds one cloud-album row's views (media image, avatar, nickname and a delete-area layout) plus
 * its owning adapter.
 */
package com.obvivex.tv.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.obvivex.tv.widget.CustomTextView;

class WeixinCloudViewHolder {
	final WeixinCloudAdapter adapter;
	ImageView logo;
	ImageView userLogo;
	CustomTextView username;
	RelativeLayout delLayout;

	WeixinCloudViewHolder(WeixinCloudAdapter adapter) {
		this.adapter = adapter;
	}
}
