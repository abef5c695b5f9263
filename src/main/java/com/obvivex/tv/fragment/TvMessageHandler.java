/*
 * Dispatches messages for PlayerTVFragment, with each code mapped to one fragment action such as
 * dismissing the window, switching source, playing an episode or loading recommendations. Codes
 * 70000 and 70003 form the plugin loop. 70000 downloads the resolver apk, and 70003, sent by
 * ApkDownloadCallback2 when the download finishes, retries address resolution.
 */
package com.obvivex.tv.fragment;

import android.os.Handler;
import android.os.Message;

import com.obvivex.tv.storage.FileUtils;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.common.utils.VideoTypeCode;
import obvivex.android.common.download.DownloadManager;

class TvMessageHandler extends Handler {

	final PlayerTVFragment fragment;

	TvMessageHandler(PlayerTVFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(final Message msg) {
		switch (msg.what) {
		case PlayerTVFragment.dismissWindowMsg:
			fragment.dismissWindow();
			break;
		case PlayerTVFragment.autoNextMsg:
			fragment.changeVideoSource(true);
			break;
		case PlayerTVFragment.guideHintMsg:
			fragment.dismissGuide();
			break;
		case 10004:
			fragment.backFinish();
			break;
		case PlayerTVFragment.dramaSwitchMsg:
			fragment.playDrama();
			break;
		case 10007:
			fragment.getSettingSharedDateScale();
			// Sources keyed "腾讯" or "爱奇艺" force isVideoView on; any other key defers to
			// isVideoMedia.
			if (fragment.resourceInfo != null) {
				Logger2.info("resourceInfo.key:" + fragment.resourceInfo.key);
				if (fragment.resourceInfo.key.equals("腾讯") || fragment.resourceInfo.key.equals("爱奇艺")) {
					fragment.isMediaView = false;
					fragment.isVideoView = true;
				} else {
					fragment.isVideoMedia();
				}
			}
			break;
		case PlayerTVFragment.guideDismissedMsg:
			fragment.getIntentInfo();
			break;
		case 11009:
			if (fragment.detailInfo != null)
				fragment.loadRecommendations(VideoTypeCode.getVideoType(fragment.detailInfo.classId), "1", "10", fragment.detailInfo.id);
			break;
		case 70000: {
			String url = (String) msg.obj;
			if (url != null) {
				// While this flag is set, ApkPlayUrlCallback ignores results, until
				// ApkDownloadCallback2 clears it on failure or finish.
				fragment.pluginDownloading = true;
				DownloadManager.getInstance().downloadFile(url, FileUtils.getFilePath(fragment.activity), "ObvivexPlayerUrl.apk", new ApkDownloadCallback2(this));
			}
		}
			break;
		case 70003: {
			// Resolution is retried only when both the resource and the detail are present.
			if (fragment.resourceInfo != null && fragment.detailInfo != null) {
				fragment.loadAPKUrl(fragment.resourceInfo, fragment.detailInfo);
			}
			break;
		}
		}
	}
}
