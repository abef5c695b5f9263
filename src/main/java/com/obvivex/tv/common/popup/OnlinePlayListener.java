/*
 * Callback that plays one child channel from the channel classification data, passed along with a
 * list of child channels.
 */
package com.obvivex.tv.common.popup;

import com.obvivex.tv.entities.ChannelClassifyEpgInfo;

import java.util.ArrayList;

public abstract interface OnlinePlayListener {
	public abstract void iOnlinePlay(
			ChannelClassifyEpgInfo.ChildChannel childInfo,
			ArrayList<ChannelClassifyEpgInfo.ChildChannel> childs);
}
