/*
 * Receives a loaded child-channel list and passes it to the controller's playFromChannelList. The
 * channel type it passes is the second element of the list stored from the PlayerHandler message.
 */
package com.obvivex.tv.common.popup;

import com.obvivex.tv.activity.ChildListListener;
import com.obvivex.tv.entities.ChannelClassifyEpgInfo;

import java.util.ArrayList;
import java.util.List;

class ChannelListCallbackWithArgs implements ChildListListener {
	final PlayerHandler handler;
	private final List args;

	ChannelListCallbackWithArgs(PlayerHandler handler, List args) {
		this.handler = handler;
		this.args = args;
	}

	@Override
	public void getChildListListener(ArrayList<ChannelClassifyEpgInfo.ChildChannel> list) {
		// A list with one channel or none is dropped, so nothing plays.
		if (list.size() <= 1)
			return;
		handler.controller.playFromChannelList(list, (String) args.get(1));
	}
}
