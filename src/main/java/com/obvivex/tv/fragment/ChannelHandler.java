/*
 * Only message 18 is handled: it shows state 0 and reloads the fragment's current channelId with
 * the refresh flag set. Other codes are ignored.
 */
package com.obvivex.tv.fragment;

import android.os.Handler;
import android.os.Message;

class ChannelHandler extends Handler {
	final ChannelFragment fragment;
	
	ChannelHandler(ChannelFragment fragment) {
		super();
		this.fragment = fragment;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 18:
			// 显示加载状态并加载频道数据
			fragment.showState(0);
			fragment.loadChannelData(fragment.channelId, true);
			break;
		}
	}
}
