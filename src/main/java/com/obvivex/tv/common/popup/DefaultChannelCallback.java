/*
 * Takes the third channel of a loaded list and copies its fields into the controller's existing
 * current channel, which keeps the same object.
 */
package com.obvivex.tv.common.popup;

import com.obvivex.tv.activity.ChildListListener;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.entities.ChannelClassifyEpgInfo;

import java.util.ArrayList;

class DefaultChannelCallback implements ChildListListener {
	final PlayerHandler handler;

	DefaultChannelCallback(PlayerHandler handler) {
		this.handler = handler;
	}

	@Override
	public void getChildListListener(ArrayList<ChannelClassifyEpgInfo.ChildChannel> list) {
		// Index 2 must exist, so a list with two channels or fewer leaves the current channel
		// unchanged.
		if (list.size() <= 2) {
			return;
		}
		ChannelClassifyEpgInfo.ChildChannel channel = list.get(2);
		handler.controller.copyChannel(channel);
		Logger2.d("kankeonlive", "handler3");
	}
}
