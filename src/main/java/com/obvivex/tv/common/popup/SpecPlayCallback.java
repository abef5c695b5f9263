package com.obvivex.tv.common.popup;

import android.support.v4.app.Fragment;

import com.obvivex.tv.activity.ChildListListener;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.entities.ChannelClassifyEpgInfo;

import java.util.ArrayList;

/**
 * Once the list has loaded, plays the channel whose id matches the first LIVE entry.
 */
class SpecPlayCallback implements ChildListListener {
	final PlayerHandler handler;
	private final Fragment fragment;

	SpecPlayCallback(PlayerHandler playerHandler, Fragment fragment) {
		this.handler = playerHandler;
		this.fragment = fragment;
	}

	@Override
	public void getChildListListener(ArrayList<ChannelClassifyEpgInfo.ChildChannel> channelList) {
		// If no id matches, startPlaySpec does nothing.
		this.handler.controller.startPlaySpec(this.fragment, channelList);
		Logger2.d("kankeonlive", "handler4");
	}
}
