package com.obvivex.tv.activity;

import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.tv.common.utils.ToastUtil;

import obvivex.android.common.download.DownloadCallback;

class BackgroundDownloadCallback implements DownloadCallback {
	final SettingPreferenceSetupActivity activity;
	private final String imageUrl;

	BackgroundDownloadCallback(SettingPreferenceSetupActivity activity, String imageUrl) {
		this.activity = activity;
		this.imageUrl = imageUrl;
	}

	@Override
	public void onProgress(int progress) {
	}

	@Override
	public void onFailed(boolean isCanceled, String msg) {
		// Reports the failure to the activity handler as MSG_BACKGROUND_FAILED with the error text
		// before the toast shows it.
		this.activity.handler.obtainMessage(SettingPreferenceSetupActivity.MSG_BACKGROUND_FAILED, msg).sendToTarget();
		ToastUtil.toastLong(this.activity.application, msg);
	}

	@Override
	public void onFinish() {
		// The URL is saved only after the download finishes, so a failed download keeps the
		// previous setting.
		ToolUtils.setSharedPreferences(this.activity.application, "image.background.url", this.imageUrl);

		// MSG_BACKGROUND_READY tells the activity the new background is ready.
		this.activity.handler.obtainMessage(SettingPreferenceSetupActivity.MSG_BACKGROUND_READY).sendToTarget();
	}
}
