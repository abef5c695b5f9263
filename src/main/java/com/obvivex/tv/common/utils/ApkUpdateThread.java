/*
 * Runs an update check for another APK on its own thread and hands the returned path to the
 * listener when the path is non-null and non-empty. Exceptions from the check are printed and
 * dropped, so the listener is not called on failure.
 */
package com.obvivex.tv.common.utils;

import android.app.Activity;

import com.obvivex.tv.callback.StringReplyListener;

public class ApkUpdateThread extends Thread {

	public static final int UPDATE_OTHER_APK = 70000;
	public static final int UPDATE_OTHER_APK_PLAY = 70003;

	private Activity activity;
	private boolean manual;
	private StringReplyListener callback;
	private ApkUpdateChecker updater;

	public ApkUpdateThread(Activity activity, Boolean manual,StringReplyListener listen) {
		this.activity = activity;
		this.callback = listen;
		this.manual = manual;
	}

	@Override
	public void run() {
		super.run();
		
		// The checker is built inside run, so it is created on this worker thread rather than on
		// the caller's thread.
		updater = new ApkUpdateChecker(activity, activity, null);

		try {
			String path = updater.checkUpdateOtherApk(activity, manual);
			if ((null != path && !"".equals(path))) {
				if (null != callback) {
					Logger2.info("\u5f00\u59cb\u4e0b\u8f7d\u64ad\u653eAPK:" + path);
					callback.back(path);
				}
			} else {
				Logger2.info("\u65e0\u9700\u4e0b\u8f7d\u64ad\u653eAPK");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
