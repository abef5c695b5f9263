/*
 * Tracks one weather image download. When the download finishes, the type, picture path and name
 * given at construction are packed into a Bundle. The Bundle is posted as message 1114113 to the
 * activity handler, where WeatherHandler saves the background path.
 */
package com.obvivex.tv.activity;

import android.os.Bundle;

import com.obvivex.tv.common.utils.Logger2;

import obvivex.android.common.download.DownloadCallback;

class WeatherImageDownloadCallback implements DownloadCallback {
	final SettingWeatherSetupActivity activity;
	private final String picPath;
	private final String type;
	private final String name;

	WeatherImageDownloadCallback(SettingWeatherSetupActivity activity, String type, String picPath, String name) {
		this.activity = activity;
		this.type = type;
		this.picPath = picPath;
		this.name = name;
	}

	@Override
	public void onProgress(int progress) {
	}

	@Override
	public void onFailed(boolean isCanceled, String msg) {
		// Only a cancelled download is logged, and no failure posts a message, so
		// saveBackgroundPath runs only after a finish.
		if (isCanceled)
			Logger2.d(SettingWeatherSetupActivity.TAG,
					new StringBuilder("downWeatherRes -- onFailed : ").append(msg).toString());
	}

	@Override
	public void onFinish() {
		Bundle bundle = new Bundle();
		bundle.putString("type", this.type);
		bundle.putString("picPath", this.picPath);
		bundle.putString("name", this.name);
		this.activity.handler.obtainMessage(1114113, bundle).sendToTarget();
	}
}
