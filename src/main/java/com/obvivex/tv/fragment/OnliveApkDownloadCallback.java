/*
 * Ends a plugin APK download for the live player: either outcome clears pluginDownloading, and a
 * finished download replaces any queued 70003 with one new message, which reloads the current
 * channel's URL.
 */
package com.obvivex.tv.fragment;

import obvivex.android.common.download.DownloadCallback;

class OnliveApkDownloadCallback implements DownloadCallback {
	final OnliveHandler handler;

	OnliveApkDownloadCallback(OnliveHandler vh) {
		this.handler = vh;
	}

	@Override
	public void onFailed(boolean isNetWrok, String error) {
		handler.fragment.pluginDownloading = false;
	}

	@Override
	public void onFinish() {
		handler.fragment.pluginDownloading = false;
		handler.fragment.mHandler
				.removeMessages(70003);
		handler.fragment.mHandler
				.sendEmptyMessage(70003);
	}

	@Override
	public void onProgress(int progress) {
	}
}
