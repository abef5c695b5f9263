/*
 * Ends a plugin APK download for the news player: either outcome clears the fragment's downloading
 * flag, and a finished download asks the handler to reload the play URL.
 */
package com.obvivex.tv.fragment;

import obvivex.android.common.download.DownloadCallback;

class ApkDownloadCallback implements DownloadCallback {
	final NewsPlayerHandler handler;

	ApkDownloadCallback(NewsPlayerHandler vh) {
		this.handler = vh;
	}

	@Override
	public void onFinish() {
		handler.fragment.pluginDownloading = false;
		// Dropping any queued 70003 first leaves a single pending reload.
		handler.fragment.handler.removeMessages(70003);
		handler.fragment.handler.sendEmptyMessage(70003);
	}

	@Override
	public void onFailed(boolean isNetWrok, String error) {
		handler.fragment.pluginDownloading = false;
	}

	@Override
	public void onProgress(int progress) {
		
	}
}
