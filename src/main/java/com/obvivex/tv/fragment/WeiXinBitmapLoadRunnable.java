/*
 * Loads the fragment's image again by calling getBitmap with its imageUrl and an ImageViewAware
 * wrapping its imageView. The result is stored in the fragment's bitmap field.
 */
package com.obvivex.tv.fragment;

/**
 * 重新获取一次图片
 */
class WeiXinBitmapLoadRunnable implements Runnable {

	final WeiXinImageBackCallback callback;

	WeiXinBitmapLoadRunnable(WeiXinImageBackCallback callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		callback.fragment.bitmap = callback.fragment.getBitmap(callback.fragment.imageUrl, new com.nostra13.universalimageloader.core.imageaware.ImageViewAware(	callback.fragment.imageView));
	}
}
