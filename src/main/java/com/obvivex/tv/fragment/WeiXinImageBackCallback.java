/*
 * Each back call posts WeiXinBitmapLoadRunnable one second later. new Handler() needs the calling
 * thread to have a Looper.
 */
package com.obvivex.tv.fragment;

import android.os.Handler;

/**
 * 回调时 1秒后重新获取图片
 */
class WeiXinImageBackCallback implements ImageLoadedCallback {

	final PlayerWeiXinImagesFragment fragment;
	
	WeiXinImageBackCallback(PlayerWeiXinImagesFragment fragment) {
		this.fragment = fragment;
	}

	public void back() {
		Handler handler = new Handler();
		handler.postDelayed(new WeiXinBitmapLoadRunnable(this), 1000);
	}
}
