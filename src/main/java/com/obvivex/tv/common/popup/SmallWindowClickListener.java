/*
 * Handles a click on the player's small window by disabling it, logging an analytics event and
 * sending message 5 with the clicked view's tag to the player handler.
 */
package com.obvivex.tv.common.popup;

import android.os.Message;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

class SmallWindowClickListener implements View.OnClickListener {
	final SmallWindowController player;

	SmallWindowClickListener(SmallWindowController player) {
		this.player = player;
	}

	/**
	 * 点击小窗口
	 */
	@Override
	public void onClick(View v) {
		// Stays disabled until re-enabled, as ChildChannelLoadCallback does when no new list is
		// stored.
		player.smallWindowFrameLayout.setEnabled(false);
		MobclickAgent.onEvent(player.activity, "Online_SmallWindow");
		String videoKey = (String) v.getTag();
		// Dropping a queued message 5 first leaves at most one such request pending.
		player.playerHandler.removeMessages(5);
        Message msg = player.playerHandler.obtainMessage(5);
        msg.obj = videoKey;
		player.playerHandler.sendMessage(msg);
	}

}
