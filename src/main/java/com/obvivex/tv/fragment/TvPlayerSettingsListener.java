/*
 * Applies choices from the TV player's settings menu to PlayerTVFragment: decoding mode, video
 * source and picture quality. A mode choice saves a preference under "video.player.type" and calls
 * switchMode. A source choice stops playback and reloads episodes. A quality change swaps the URI
 * and restarts through message 19.
 */
package com.obvivex.tv.fragment;

import android.net.Uri;

import com.obvivex.tv.callback.VideoSourceChangeListener;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.common.utils.PlayerHelper;
import com.obvivex.tv.entities.VideoDetailInfo;
import com.obvivex.tv.entities.VideoDetailResourceInfo;

class TvPlayerSettingsListener implements VideoSourceChangeListener {

	final PlayerTVFragment fragment;

	TvPlayerSettingsListener(PlayerTVFragment fragment, int arg1) {
		this.fragment = fragment;
	}

	@Override
	public void changeVideoMedia(String arg0) {
		if (arg0 == null || "".equals(arg0))
			return;
		if ("硬解".equals(arg0) && !fragment.isMediaView) {
			// A "腾讯" source cannot switch to "硬解"; the choice is logged and ignored.
			if (fragment.resourceInfo != null && fragment.resourceInfo.key.equals("腾讯")) {
				Logger2.info(fragment.resourceInfo.key + "源 只能软解!");
				return;
			}
			PlayerHelper.setVideoMedia(fragment.activity, "video.player.type", 0);
			fragment.switchMode(true, false);
		}
		if ("软解".equals(arg0) && !fragment.isVideoView) {
			PlayerHelper.setVideoMedia(fragment.activity, "video.player.type", 1);
			fragment.switchMode(false, true);
		}
	}

	@Override
	public void onChangeVideoSource(VideoDetailInfo arg0, VideoDetailResourceInfo arg1, int arg2, int arg3, String arg4, String arg5) {
		fragment.isPlayer = false;
		// arg3 becomes playerErrorCount, so TvNextSourceRunnable continues from the chosen index
		// after a later error.
		fragment.playerErrorCount = arg3;
		fragment.doStop(true);
		fragment.dismissWindow();
		fragment.sourceKey = arg4;
		fragment.playHolder.key = arg5;
		fragment.setPlaySource(arg1);
		fragment.setPlay_Pause_image_vg(false);
		fragment.getDrama(arg0, true);
	}

	@Override
	public void sense(int arg0, String arg1) {
		// Choosing the quality already in use does nothing; a new index updates highIndex, the URI
		// and the saved preference.
		if (arg0 != fragment.highIndex) {
			fragment.highIndex = arg0;
			String uri = fragment.getHighPlayerUri(arg0);
			fragment.playHolder.m_uri = Uri.parse(uri);
			fragment.playHolder.mbPrepareingVideo = false;
			// doStop(false) is used here, while a source change calls doStop(true).
			fragment.doStop(false);
			fragment.setPlay_Pause_image_vg(false);
			if (fragment.views != null) {
				fragment.dismissWindow();
				fragment.isPlayer = false;
				fragment.showAgainContinue(false);
				fragment.showLoading(true, fragment.views);
			}
			fragment.remotePlay = false;
			fragment.playHolder.videoProcessFlag = false;
			// message 19 binds the player view and opens the new uri
			fragment.mHandler.sendEmptyMessage(19);
			PlayerHelper.setHighPlayer(fragment.activity, arg1);
		}
	}
}
