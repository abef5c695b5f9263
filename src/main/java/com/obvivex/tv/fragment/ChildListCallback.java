/*
 * Receives the loaded child-channel list, picks the entry matching the stored channel's EPG page
 * info through the small play window, and asks the fragment to play it along with the whole list.
 */
package com.obvivex.tv.fragment;

import com.obvivex.tv.activity.ChildListListener;
import com.obvivex.tv.entities.ChannelClassifyEpgInfo.ChildChannel;
import com.obvivex.tv.entities.VideoBasePageInfo.OnLineInfo;

import java.util.ArrayList;

// 获取子频道列表的数据回调
class ChildListCallback implements ChildListListener {

	final HomeOnlineFragment fragment;
	private final OnLineInfo info;

	ChildListCallback(HomeOnlineFragment fragment, OnLineInfo info) {
		this.fragment = fragment;
		this.info = info;
	}

	@Override
	public void getChildListListener(ArrayList<ChildChannel> childPlayChannel) {
		ChildChannel childInfo = fragment.onLiveSmallPlayWindow
				.getChildChannel(info.epgPageInfo, childPlayChannel);
		// The full list is passed along with the chosen child.
		fragment.playChannel(childInfo, childPlayChannel);
	}
}
