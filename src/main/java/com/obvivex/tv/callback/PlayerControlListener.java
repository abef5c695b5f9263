/*
 * Four callbacks: two take one boolean, one takes a boolean with a ChildChannel, a ChildChannel
 * list and an index, and one takes an int.
 */
package com.obvivex.tv.callback;

import com.obvivex.tv.entities.ChannelClassifyEpgInfo.ChildChannel;

import java.util.ArrayList;

public interface PlayerControlListener {
	void loadNext(boolean isPre);
	
	void exitVideoPlayer(boolean direction);
	void loadOnlivePlayInfo(boolean direction, ChildChannel item, ArrayList<ChildChannel> lstChannels, int index);
	void getBackNum(int channelNumber);
}
