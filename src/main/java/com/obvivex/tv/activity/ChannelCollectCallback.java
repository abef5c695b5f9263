/*
 * Receives the result of a channel-page load for ChannelCollectActivity. A page with a non-empty
 * channel list becomes the activity's data list and sizes a new pager adapter by its channel
 * count, then view state 1 is set. A null page, a null list or an empty list sets view state 3
 * instead.
 */
package com.obvivex.tv.activity;

import com.obvivex.tv.adapter.ChannelCollectAdapter;
import com.obvivex.tv.callback.MyChannelPageListener;
import com.obvivex.tv.entities.MyChannelPageInfo;

class ChannelCollectCallback implements MyChannelPageListener {
	final ChannelCollectActivity activity;

	ChannelCollectCallback(ChannelCollectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void back(MyChannelPageInfo channelPageInfo) {
		if (channelPageInfo != null && channelPageInfo.channelList != null && channelPageInfo.channelList.size() > 0) {
			activity.dataList = channelPageInfo.channelList;
			activity.adapter = new ChannelCollectAdapter(activity.getSupportFragmentManager(), activity.dataList.size());
			activity.viewPager.setAdapter(activity.adapter);
			activity.setViewState(1);
		} else {
			activity.setViewState(3);
		}
	}
}
