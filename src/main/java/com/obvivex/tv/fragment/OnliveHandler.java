/*
 * Central message handler for the live player; callbacks and tasks post codes here and each case
 * drives the fragment. It covers playback failure, source retry, window and title hiding, guide
 * dismissal, source choice, plugin download and reload, recommendations, guide refresh and channel
 * reload. Any code it does not handle goes on to the fragment's playerHandler.
 */
package com.obvivex.tv.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.obvivex.tv.storage.FileUtils;
import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.tv.common.utils.VideoTypeCode;
import com.obvivex.tv.entities.ChannelEpgItem;
import obvivex.android.common.download.DownloadManager;

class OnliveHandler extends Handler {
	final PlayerOnliveFragment fragment;

	OnliveHandler(PlayerOnliveFragment p) {
		fragment = p;
	}

	@Override
	public void handleMessage(final Message msg) {
		switch (msg.what) {
		// On a failed channel it stops playback and, outside resource mode, shows a cannot-play
		// toast and opens the guide with the flag false.
		case 50002:
			fragment.doStop(false);
			if (!fragment.resourceMode) {
				fragment.showToaseError("该频道无法播放!");
				fragment.showEPGWindow(false);
			}
			break;
		case PlayerOnliveFragment.dismissWindowMsg:
			fragment.dismissWindow(false, true);
			break;
		case PlayerOnliveFragment.nextSourceMsg:
			// The current stream is stopped before loadOnlive(true) runs.
			fragment.doStop(false);
			fragment.loadOnlive(true);
			break;
		case PlayerOnliveFragment.hideTitleMsg:
			fragment.views.vp_control_onliveplay_title.setVisibility(View.GONE);
			break;
		case PlayerOnliveFragment.guideHintMsg:
			fragment.dismissGuide();
			break;
		case PlayerOnliveFragment.chooseSourceMsg:
			fragment.showSourceWindow();
			break;
		case 70000: {
			String url = (String) msg.obj;
			if (url != null) {
				// Set before the download starts, so APK start results are ignored until
				// OnliveApkDownloadCallback clears it.
				fragment.pluginDownloading = true;

				DownloadManager.getInstance().downloadFile(url,
						FileUtils.getFilePath(fragment.activity),
						"ObvivexPlayerUrl.apk", new OnliveApkDownloadCallback(this));
			}
		}
			break;
		case 70003: {

			if (fragment.currentChannel != null) {
				fragment.loadOnliveUrl(fragment.channelIndex);
			}

		}
			break;
		case 60001: {
			ChannelEpgItem channel = (ChannelEpgItem) msg.obj;// 数据完整性的检查
			if (channel != null) {
				fragment.loadRecommendations(VideoTypeCode.getVideoType(channel.classId), "1", "10", channel.videoId);
				// Stamps playerBackCacheTime with the moment recommendations were requested.
				ToolUtils.playerBackCacheTime = System.currentTimeMillis();
			}
		}
			break;

		case PlayerOnliveFragment.refreshEpgMsg:
			fragment.reloadBackEpg(fragment.currentChannel);
			break;
		case 501:
			// 501 and 502 share one body: after a load error they first reset the chosen source
			// and pause, then clear isPlayer so APK start results are accepted again, reload the
			// channel and show the loading view.
			if (fragment.loadErrorFlag) {
				fragment.changeVideoOnliveSourceInfo = false;
				fragment.playHolder.onliveSource = null;
				fragment.loadErrorFlag = false;
				fragment.myPause(false, true);
			}
			fragment.isPlayer = false;
			fragment.loadOnliveUrl(fragment.channelIndex);
			fragment.showOnliveLoadding(true, fragment.views);
			break;
		case 502: {
			if (fragment.loadErrorFlag) {
				fragment.changeVideoOnliveSourceInfo = false;
				fragment.playHolder.onliveSource = null;
				fragment.loadErrorFlag = false;
				fragment.myPause(false, true);
			}
			fragment.isPlayer = false;
			fragment.loadOnliveUrl(fragment.channelIndex);
			fragment.showOnliveLoadding(true, fragment.views);
		}
			break;
		default:
			fragment.playerHandler.handleMessage(msg);
			break;
		}
	}
}
