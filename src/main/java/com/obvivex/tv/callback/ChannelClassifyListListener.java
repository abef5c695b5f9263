/*
 * Callback that delivers a list of ChannelClassifyInfo entries in one call.
 */
package com.obvivex.tv.callback;

import com.obvivex.tv.entities.ChannelClassifyInfo;

import java.util.List;

public interface ChannelClassifyListListener {
	void back(List<ChannelClassifyInfo> channelClassifys);
}
