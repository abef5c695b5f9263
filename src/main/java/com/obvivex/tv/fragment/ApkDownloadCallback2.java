/*
 * Called by the plugin download that TvMessageHandler starts. Failure or finish clears the
 * fragment's pluginDownloading flag, and progress reports are ignored.
 */
package com.obvivex.tv.fragment;

import obvivex.android.common.download.DownloadCallback;

// apk下载回调
class ApkDownloadCallback2 implements DownloadCallback {

	final TvMessageHandler handler;

	ApkDownloadCallback2(TvMessageHandler messageHandler) {
		this.handler = messageHandler;
	}

	@Override
	public void onFailed(boolean arg0, String arg1) {
		handler.fragment.pluginDownloading = false;
	}

	@Override
	public void onFinish() {
		handler.fragment.pluginDownloading = false;
		// Removing before sending leaves one pending 70003 message, which retries address
		// resolution.
		handler.fragment.handler.removeMessages(70003);
		handler.fragment.handler.sendEmptyMessage(70003);
	}

	@Override
	public void onProgress(int arg0) {
	}
}
