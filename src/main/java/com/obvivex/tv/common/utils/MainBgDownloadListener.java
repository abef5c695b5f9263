/*
 * Posts MSG_UPDATE_MAIN_BG to the manager's mainHandler when a home background download finishes.
 * Failures and progress are ignored.
 */
package com.obvivex.tv.common.utils;

import obvivex.android.common.download.DownloadCallback;

class MainBgDownloadListener implements DownloadCallback {

	final BackgroundHandler handler;

	MainBgDownloadListener(BackgroundHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onFailed(boolean showToast, String result) {}

	@Override
	public void onFinish() {
		// mainHandler is read at finish time, so the handler set by the latest check call gets the
		// notice. If it is null, nothing is sent.
		if (handler.owner.mainHandler != null)
			handler.owner.mainHandler.obtainMessage(BackgroundManager.MSG_UPDATE_MAIN_BG).sendToTarget();
	}

	@Override
	public void onProgress(int percent) {}
}
