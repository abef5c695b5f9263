/*
 * Message hub for the news player, dispatching on codes its callbacks send. 70000 starts a plugin
 * APK download from the URL in msg.obj, 70003 and 100004 load the APK URL for the current video,
 * 100003 closes the window, and 100005 plays the next item.
 */
package com.obvivex.tv.fragment;

import android.os.Handler;
import android.os.Message;

import com.obvivex.tv.storage.FileUtils;
import obvivex.android.common.download.DownloadManager;

class NewsPlayerHandler extends Handler {
	final PlayerNewsFragment fragment;

	NewsPlayerHandler(PlayerNewsFragment n) {
		fragment = n;
	}

	@Override
	public void handleMessage(final Message msg) {
		switch (msg.what) {
		case 70000:
			String url = (String) msg.obj;
			if (url != null) {
				fragment.pluginDownloading = true;
				DownloadManager.getInstance().downloadFile(url, FileUtils.getFilePath(fragment.activity),
						"ObvivexPlayerUrl.apk", new ApkDownloadCallback(this));
			}
			break;
		case 100003:
			fragment.dismissWindow();
			break;
		case 100004: {
			if (fragment.currentVideo != null) {
				fragment.loadAPKUrl(fragment.currentVideo);
			}
		}
			break;
		case 70003:
			if (fragment.currentVideo != null) {
				fragment.loadAPKUrl(fragment.currentVideo);
			}
			break;
		case 100005:
			fragment.playNext();
			break;
		default:
			break;
		}
	}
}
