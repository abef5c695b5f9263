/*
 * Switches the live player between decoding modes chosen in a menu. "硬解" stores 0 and "软解" stores
 * 1 under "video.online.player.type" through PlayerHelper, then applyPlayerMode receives the
 * matching flags. A switch is skipped when the fragment already shows that mode. The source-change
 * and sense callbacks do nothing.
 */
package com.obvivex.tv.fragment;

import com.obvivex.tv.callback.VideoSourceChangeListener;
import com.obvivex.tv.common.utils.PlayerHelper;
import com.obvivex.tv.entities.VideoDetailInfo;
import com.obvivex.tv.entities.VideoDetailResourceInfo;

class OnliveMediaChangeListener implements VideoSourceChangeListener {

	final PlayerOnliveFragment fragment;

	OnliveMediaChangeListener(PlayerOnliveFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void changeVideoMedia(String arg0) {
		if (arg0 == null || "".equals(arg0))
			return;
		if ("硬解".equals(arg0) && !fragment.isMediaView) {
			PlayerHelper.setVideoMedia(fragment.activity, "video.online.player.type", 0);
			fragment.applyPlayerMode(true, false);
		}
		if ("软解".equals(arg0) && !fragment.isVideoView) {
			PlayerHelper.setVideoMedia(fragment.activity, "video.online.player.type", 1);
			fragment.applyPlayerMode(false, true);
		}
		// Any non-empty choice, even one that changed nothing, cancels a pending nextSourceMsg.
		if (fragment.mHandler != null)
			fragment.mHandler.removeMessages(PlayerOnliveFragment.nextSourceMsg);
	}

	@Override
	public void onChangeVideoSource(VideoDetailInfo arg0, VideoDetailResourceInfo arg1, int arg2, int arg3, String arg4, String arg5) {
		
	}

	@Override
	public void sense(int arg0, String arg1) {
		
	}
}
