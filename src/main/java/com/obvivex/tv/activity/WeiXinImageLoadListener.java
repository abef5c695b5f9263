/*
 * Hides the WeiXin helper's loadInfoText once the image loader reports a completed load, after the
 * base listener's own handling; other loader events are left to the base listener.
 */
package com.obvivex.tv.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class WeiXinImageLoadListener extends SimpleImageLoadingListener {
	final SettingWeiXinHelperActivity activity;

	WeiXinImageLoadListener(SettingWeiXinHelperActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		super.onLoadingComplete(imageUri, view, loadedImage);
		this.activity.loadInfoText.setVisibility(View.GONE);
	}
}
