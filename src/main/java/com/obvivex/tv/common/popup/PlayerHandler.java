/*
 * Runs the small-window controller's deferred steps on this handler's thread, chosen by message
 * code. Most codes start an asynchronous channel-list load through the controller, with a callback
 * object that finishes the step once the list arrives. Other codes stop playback or call a
 * controller method directly. The type of the message object depends on the code: a String, a List
 * of two Strings, a Fragment, or nothing.
 */
package com.obvivex.tv.common.popup;

import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;

import com.obvivex.tv.common.utils.Logger2;

import java.util.List;

class PlayerHandler extends Handler {
	final SmallWindowController controller;

	PlayerHandler(SmallWindowController smallWindowController) {
		this.controller = smallWindowController;
	}

	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
		case 0:
			String position = (String) message.obj;
			this.controller.playChannelByType(position);
			Logger2.d("kankeonlive", "handler0");
			break;

		case 1:

			// The live fragment is removed only if it was started, and the flag is cleared first,
			// so a repeated message does nothing more.
			if (this.controller.liveStarted) {
				this.controller.liveStarted = false;
				this.controller.stopPlay(this.controller.liveFragment);
				Logger2.d("kankeonlive", "handler1");
			}
			// no break: continues into case 2
		case 2:
			// Code 1 is sent as an empty message, so obj is null and the else branch re-enables
			// the small window.
			final List list = (List) message.obj;
			if (list != null) {
				// Element 0 is the list to load; the callback later reads element 1 as the channel
				// type.
				controller.getChannelListByType((String) list.get(0), new ChannelListCallbackWithArgs(this, list));
			} else {
				this.controller.smallWindowFrameLayout.setEnabled(true);
			}
			Logger2.d("kankeonlive", "handler2");
			break;

		case 3:
			this.controller.getChannelListByType("SATELLITE", new DefaultChannelCallback(this));
			break;

		case 4:
			final Fragment liveFragment = (Fragment) message.obj;
			this.controller.getChannelListByType("SATELLITE", new FocusPlayCallback(this, liveFragment));
			break;

		case 5:
			String parentIndex = (String) message.obj;
			this.controller.getOnlineInfo(parentIndex);
			break;

		case 6:
			final Fragment liveFragmentSpec = (Fragment) message.obj;
			// getFocusOnlineDataSpec writes pendingWebId just before it posts code 6.
			this.controller.getChannelListByType(this.controller.pendingWebId, new SpecPlayCallback(this, liveFragmentSpec));
			break;

		case 7:

			String types = (String) message.obj;
			this.controller.loadChildChannels(types);
			break;

		case 8:
			if (this.controller.vodStarted) {
				this.controller.vodStarted = false;
				this.controller.stopVodPlay(this.controller.newsFragment);
				Logger2.d("kankeonlive", "handler1");
			}
			break;

		default:
			break;
		}

	}
}
