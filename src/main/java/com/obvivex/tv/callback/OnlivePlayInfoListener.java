/*
 * Callback that receives a ChildChannel, an ArrayList of ChildChannel, a boolean flag and an int
 * index.
 */
package com.obvivex.tv.callback;

import com.obvivex.tv.entities.ChannelClassifyEpgInfo.ChildChannel;

import java.util.ArrayList;

public interface OnlivePlayInfoListener {
	void loadOnlivePlayInfo(ChildChannel cliveChannel, ArrayList<ChildChannel> clivelstChannels, boolean isDestory, int cliveIndex);
}
