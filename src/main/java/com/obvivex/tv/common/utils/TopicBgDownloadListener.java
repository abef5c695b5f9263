/*
 * Reports the end of a topic background download. On finish it posts MSG_SAVE_TOPIC_BG with the
 * saved file path to the manager's topicHandler, if one is set. On failure it shows the result as
 * a long toast, but only when showToast is true and the text is non-empty.
 */
package com.obvivex.tv.common.utils;

import android.text.TextUtils;

import obvivex.android.common.download.DownloadCallback;

class TopicBgDownloadListener implements DownloadCallback {

	final BackgroundHandler owner;

	private final String savePath;

	TopicBgDownloadListener(BackgroundHandler owner, String subSavePath) {
		this.owner = owner;
		this.savePath = subSavePath;
	}

	@Override
	public void onFailed(boolean showToast, String result) {
		if (showToast && !TextUtils.isEmpty(result))
			ToastUtil.toastLong(owner.owner.context, result);
	}

	@Override
	public void onFinish() {
		// topicHandler is read when the download ends, so the handler from the latest
		// downloadTopicBg call receives the path.
		if (owner.owner.topicHandler != null)
			owner.owner.topicHandler.obtainMessage(BackgroundManager.MSG_SAVE_TOPIC_BG, savePath).sendToTarget();
	}

	@Override
	public void onProgress(int percent) {}
}
