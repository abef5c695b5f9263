/*
 * Turns the result of starting a live channel through an external APK into a play URI for the live
 * player. Any pending next-source message is cancelled first. Results are ignored while the plugin
 * downloads or a stream is already playing. A failed start triggers a plugin download. An empty
 * result, or a URL that getApkUrl cannot produce, retries the next source after one second.
 */
package com.obvivex.tv.fragment;

import android.net.Uri;
import android.text.TextUtils;

import com.obvivex.tv.common.parse.VideoPlayUrlParser;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.common.utils.PlayerHelper;
import com.obvivex.tv.entities.VideoPlayUrl.VideoPlayResourceInfo;
import obvivex.android.common.otherapk.RunListener;

/** APK启播回调 */
class OnliveApkCallback implements RunListener {
	final PlayerOnliveFragment fragment;

	OnliveApkCallback(PlayerOnliveFragment player) {
		fragment = player;
	}

	@Override
	public void end(String endURl, boolean isTrue) {
		if (fragment.mHandler != null) {
			fragment.mHandler.removeMessages(PlayerOnliveFragment.nextSourceMsg);
		}
		if (fragment.pluginDownloading || fragment.isPlayer) {
			return;
		}

		if (!isTrue) {
			fragment.dowlondApk();
			return;
		}
		Logger2.i("=====endURl:" + endURl);
		try {
			if (!PlayerHelper.checkEmpty(endURl)) {

				if (fragment.mHandler != null) {
					fragment.mHandler
							.removeMessages(PlayerOnliveFragment.nextSourceMsg);
					fragment.mHandler.sendEmptyMessageDelayed(
							PlayerOnliveFragment.nextSourceMsg, 1000);
				}
				return;
			}
			fragment.playUrl = VideoPlayUrlParser
					.parseLocalAPKLiveDataPlay(endURl);
			if (fragment.playUrl == null) {
				return;
			}
			if (fragment.playUrl.videoResourceInfos != null
					&& fragment.playUrl.videoResourceInfos.size() > 0) {
				VideoPlayResourceInfo videoResourceInfo = fragment.playUrl.videoResourceInfos
						.get(0);
				// A resource-level error is stored in playCode and ends the start here, without
				// scheduling the next source.
				if (!TextUtils.isEmpty(videoResourceInfo.error)) {
					fragment.playCode = videoResourceInfo.error;
					return;
				}
			}
			fragment.playUrl = PlayerHelper.setPlayUrl(fragment.playUrl);
			String url = fragment.getApkUrl(fragment.playUrl);
			if (url != null) {
				Logger2.i("==loadapk_uri:" + url);
				fragment.playHolder.m_uri = Uri.parse(url);
				fragment.play();
			} else {
				if (fragment.mHandler != null) {
					fragment.mHandler
							.removeMessages(PlayerOnliveFragment.nextSourceMsg);
					fragment.mHandler.sendEmptyMessageDelayed(
							PlayerOnliveFragment.nextSourceMsg, 1000);
				}
			}
		} catch (Exception e) {
			// Parse failures are only logged; unlike the empty-result case, no next source is
			// scheduled.
			e.printStackTrace();
		}

	}
}
