/*
 * Takes the result of resolving a play address through a helper apk and turns it into a playable
 * URI on the owning PlayerTVFragment. A failed resolution starts the apk download. An empty or
 * unparseable result switches to another source for class "M" items, or otherwise shows an error
 * with a retry prompt. A parsed result is passed through collectHighs and PlayerHelper.setPlayUrl,
 * and the URI chosen by getHighUri is then set on the play holder before the controls hide.
 */
package com.obvivex.tv.fragment;

import android.net.Uri;
import android.text.TextUtils;

import com.obvivex.tv.common.parse.VideoPlayUrlParser;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.common.utils.PlayerHelper;
import com.obvivex.tv.entities.VideoDetailInfo;
import com.obvivex.tv.entities.VideoPlayUrl.VideoPlayResourceInfo;
import obvivex.android.common.otherapk.RunListener;

// apk 解析播放地址返回
class ApkPlayUrlCallback implements RunListener {

	final PlayerTVFragment fragment;
	private final VideoDetailInfo videoDetailInfo;
	ApkPlayUrlCallback(PlayerTVFragment fragment, VideoDetailInfo arg1) {
		this.fragment = fragment;
		this.videoDetailInfo = arg1;
	}

	@Override
	public void end(String arg0, boolean arg1) {
		// Cancels any pending autoNextMsg so that a delayed source change does not overlap this
		// result.
		if (fragment.handler != null)
			fragment.handler.removeMessages(PlayerTVFragment.autoNextMsg);
		// Results are ignored while the plugin is downloading or after playback has started.
		if (fragment.pluginDownloading || fragment.isPlayer) {
			return;
		}
		if (!arg1) {
			// 解析失败，下载apk
			fragment.dowlondApk();
		} else {
			Logger2.info("==endURl:" + arg0);
			if ("M".equals(videoDetailInfo.classId) && fragment.isPlayer) {
				return;
			}

			if (!PlayerHelper.checkEmpty(arg0)) {
				if ("M".equals(videoDetailInfo.classId)) {
					fragment.changeVideoSource(true);
				} else {
					fragment.showToaseError("该片无法播放!");
					fragment.showAgainContinue(false);
				}
				return;
			}

			try {
				fragment.playUrl = VideoPlayUrlParser.parseLocalAPKDataPlay(arg0);
				if (fragment.playUrl.videoResourceInfos != null && fragment.playUrl.videoResourceInfos.size() > 0) {
					VideoPlayResourceInfo resourceInfo = fragment.playUrl.videoResourceInfos.get(0);
					// If the first resource carries a non-empty error, the error code is recorded
					// and the method returns without setting a URI.
					if (!TextUtils.isEmpty(resourceInfo.error)) {
						fragment.errorCode = resourceInfo.error;
						return;
					}
				}

				if (fragment.playUrl != null) {
					fragment.collectHighs(fragment.playUrl);
					fragment.playUrl = PlayerHelper.setPlayUrl(fragment.playUrl);
				}

				if (fragment.playUrl != null) {
					String uri = fragment.getHighUri(fragment.playUrl);
					fragment.setMstMet(fragment.playUrl);
					if (uri != null) {
						fragment.playHolder.m_uri = Uri.parse(uri);
						fragment.hidePlayControl();
					}
				}
				
			} catch (Exception e) {
				if (fragment.handler != null)
					fragment.handler.removeMessages(PlayerTVFragment.autoNextMsg);
				e.printStackTrace();
				if ("M".equals(videoDetailInfo.classId)) {
					fragment.changeVideoSource(true);
				} else {
					fragment.showToaseError("该片无法播放!");
					fragment.showAgainContinue(false);
				}
			}
		}
	}
}
