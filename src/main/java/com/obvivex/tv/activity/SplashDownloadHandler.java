package com.obvivex.tv.activity;

import android.os.Handler;
import android.os.Message;

import com.obvivex.tv.storage.FileUtils;

import obvivex.android.common.download.DownloadManager;

/**
 * Handler for splash messages; only ACTION_UPDATE_OTHER_APK is handled, and its obj must be the
 * download URL string.
 */
class SplashDownloadHandler extends Handler

	{
		SplashDownloadHandler(SplashActivity splashActivity) {
			activity=splashActivity;
		}
		final SplashActivity activity;
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case SplashActivity.ACTION_UPDATE_OTHER_APK:
				String url = (String) msg.obj;
				// A null URL skips the download; the file is always saved as ObvivexPlayerUrl.apk
				// under FileUtils.getFilePath.
				if (url !=null) {
					String filePath = FileUtils.getFilePath(activity);
					DownloadManager.getInstance().downloadFile(url, filePath, "ObvivexPlayerUrl.apk",
							new SplashApkDownloadCallback(activity, url));
				}
				break;
			}
		}
	}
