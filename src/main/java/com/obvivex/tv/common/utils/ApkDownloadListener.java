/*
 * Reports the end of a companion APK download. The owner's callback, if set, gets the result. Only
 * on success is the URL saved under the owner's version key.
 */
package com.obvivex.tv.common.utils;

class ApkDownloadListener implements obvivex.android.common.otherapk.DownloadListener {
	final ApkUpdateChecker owner;
	private final String apkUrl;
	ApkDownloadListener(ApkUpdateChecker apkUpdateChecker, String apkUrl) {
		this.owner=apkUpdateChecker;
		this.apkUrl = apkUrl;
	}
	@Override
	public void end(boolean success) {
		Logger2.i("DownLoadApk end, success=" + success);
		if(owner.mdowlondApkCallback!=null) {
			owner.mdowlondApkCallback.success(success);
		}
		if (success) {
			owner.setSharedPreferences(owner.context, ApkUpdateChecker.OTHER_APK_VERSION_KEY, apkUrl);
		}
	}
  	
}
