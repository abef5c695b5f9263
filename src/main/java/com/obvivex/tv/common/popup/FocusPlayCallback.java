/*
 * When a channel list finishes loading, starts focused playback of the controller's current
 * channel within that list, using the fragment given at construction.
 */
package com.obvivex.tv.common.popup;

import android.support.v4.app.Fragment;

import com.obvivex.tv.activity.ChildListListener;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.entities.ChannelClassifyEpgInfo;

import java.util.ArrayList;

class FocusPlayCallback implements ChildListListener {
	final PlayerHandler handler;
	private final Fragment fragment;

	FocusPlayCallback(PlayerHandler playerHandler, Fragment fragment) {
		this.handler = playerHandler;
		this.fragment = fragment;
	}

	@Override
	public void getChildListListener(ArrayList<ChannelClassifyEpgInfo.ChildChannel> channelList) {
		// The current channel is read when the list arrives, not when this callback was created,
		// so earlier changes to it are picked up.
		this.handler.controller.startPlayFocus(this.fragment, this.handler.controller.currentChannel, channelList);
		Logger2.d("kankeonlive", "handler4");
	}
}
