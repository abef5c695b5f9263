package com.obvivex.tv.activity;

import com.obvivex.tv.common.utils.ApkUpdateChecker;

import obvivex.android.common.download.DownloadCallback;

/**
 * Stores the plug-in's version (its URL) once the splash screen's download of it finishes, so a
 * failed download is fetched again at the next check.
 */
class SplashApkDownloadCallback implements DownloadCallback {
	final SplashActivity activity;
	private final String apkUrl;

	SplashApkDownloadCallback(SplashActivity activity, String apkUrl) {
		this.activity = activity;
		this.apkUrl = apkUrl;
	}

	@Override
	public void onProgress(int progress) {
	}

	@Override
	public void onFailed(boolean isCanceled, String msg) {
	}

	@Override
	public void onFinish() {
		new ApkUpdateChecker(activity, activity, null).setSharedPreferences(
				activity.getApplicationContext(), ApkUpdateChecker.OTHER_APK_VERSION_KEY, apkUrl);
	}
}
