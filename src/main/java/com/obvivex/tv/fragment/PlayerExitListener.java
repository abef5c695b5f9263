/*
 * Reacts to exit and next requests from the player controls on PlayerTVFragment; the back-count
 * and live-info callbacks do nothing.
 */
package com.obvivex.tv.fragment;

import com.obvivex.tv.callback.PlayerControlListener;
import com.obvivex.tv.entities.ChannelClassifyEpgInfo.ChildChannel;

import java.util.ArrayList;

/*播放控制界面返回接口 */
class PlayerExitListener implements PlayerControlListener {

	final PlayerTVFragment fragment;

	PlayerExitListener(PlayerTVFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	// 退出播放器
	public void exitVideoPlayer(boolean arg0) {
		// Teardown runs in this order: stop playback, remove the player, stop address resolution,
		// then drop mHandler. The activity finishes only when it was not opened from the launcher.
		if (arg0) {
			fragment.isPlayer = false;
			fragment.dismissWindow();
			fragment.doStop(true);
			fragment.removePlayer();
			fragment.stopLoadApkReolve(); // 停止解析地址线程
			fragment.mHandler = null;
			if (!fragment.isFromLauncher && fragment.activity != null) {
				fragment.activity.finish();
			}
		}
	}

	@Override
	public void getBackNum(int arg0) {
		
	}

	@Override
	// 是否可以播放下一个 
	public void loadNext(boolean arg0) {
		// A next request is honoured only while playing, and isPlayer is cleared first, so a
		// repeated request is skipped.
		if (arg0&&fragment.isPlayer) {
			fragment.dismissWindow();
			fragment.isPlayer = false;
			fragment.isPlayAgainContinue = true;
			fragment.onCompletePlay();
		}
	}

	@Override
	public void loadOnlivePlayInfo(boolean arg0, ChildChannel arg1, ArrayList<ChildChannel> arg2, int arg3) {
		
	}
}
