/*
 * Turns the result of starting news playback through an external APK into a play URI. A failed
 * start leads to a plugin download. A result that fails PlayerHelper.checkEmpty schedules the next
 * video after one second. A parsed URL is handed to the player.
 */
package com.obvivex.tv.fragment;

import android.net.Uri;

import com.obvivex.tv.common.parse.VideoPlayUrlParser;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.common.utils.PlayerHelper;
import obvivex.android.common.otherapk.RunListener;

/** APK 启播回调 */
class NewsApkCallback implements RunListener {
	final PlayerNewsFragment fragment;

	NewsApkCallback(PlayerNewsFragment n) {
		fragment = n;
	}

	@Override
	public void end(String endURl, boolean isTrue) {
		// While the plugin downloads, results are ignored; the download callback asks for a reload
		// once it finishes.
		if (fragment.pluginDownloading) {
			return;
		}
		if (!isTrue) {
			fragment.dowlondApk();
			return;
		}
		Logger2.i("==endURl:" + endURl);
		if (!PlayerHelper.checkEmpty(endURl)) {
			fragment.handler.removeMessages(100005);
			fragment.handler.sendEmptyMessageDelayed(100005, 1000);
		} else {
			if (endURl == null) {
				return;
			}
			try {
				fragment.playUrl = VideoPlayUrlParser.parseLocalAPKDataPlay(endURl);
				if (fragment.playUrl != null) {
					fragment.playUrl = PlayerHelper.setPlayUrl(fragment.playUrl);
				}
				String url = null;
				if (fragment.playUrl != null) {
					url = fragment.getPlayerUrl(fragment.playUrl);
				}
				if (PlayerHelper.checkEmpty(url)) {
					fragment.playHolder.m_uri = Uri.parse(url);
					fragment.play();
				}
			} catch (Exception e) {
				// A parse or play failure also moves on to the next video after one second.
				e.printStackTrace();
				fragment.handler.removeMessages(100005);
				fragment.handler.sendEmptyMessageDelayed(100005, 1000);
			}
		}
	}
}
