/*
 * Callback that delivers a list of ChildChannel entries in one call.
 */
package com.obvivex.tv.callback;

import com.obvivex.tv.entities.ChannelClassifyEpgInfo.ChildChannel;

import java.util.List;

public interface ChildChannelListListener {
	void back(List<ChildChannel> channels);
}
