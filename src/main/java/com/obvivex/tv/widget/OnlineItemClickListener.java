/*
 * Starts online playback when an EPG item is clicked. It maps the item's channel type to a string,
 * and if that type's child list is already cached in ToolUtils.childChannelListMap it finds the
 * matching channel and plays at once; otherwise it sends message 1 to the list view's handler so
 * the list can be fetched first. Clicks are ignored while channelClassifyList is null or empty.
 */
package com.obvivex.tv.widget;

import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;

import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.tv.common.utils.ChannelUtils;
import com.obvivex.tv.entities.ChannelClassifyEpgInfo.ChildChannel;
import com.obvivex.tv.entities.OnlineEpgPageInfo.OnlineEpgInfo;
import com.obvivex.tv.entities.VideoBasePageInfo.OnLineInfo;

import java.util.ArrayList;
import java.util.List;

class OnlineItemClickListener implements OnClickListener {
	final HorizontalPlayerBackListView listView;
	private final OnLineInfo onlineInfo;

	OnlineItemClickListener(HorizontalPlayerBackListView listView,
			OnLineInfo onlineInfo) {
		this.listView = listView;
		this.onlineInfo = onlineInfo;
	}

	@Override
	public void onClick(View v) {
		// The clicked view's tag must hold this item's OnlineEpgInfo.
		OnlineEpgInfo epgInfo = (OnlineEpgInfo) v.getTag();
		if (ToolUtils.channelClassifyList != null&& ToolUtils.channelClassifyList.size() != 0) {
			String channelType = ChannelUtils.getChannelTypeString(this.onlineInfo.channelType);
			if (ToolUtils.childChannelListMap.containsKey(channelType)) {
				ArrayList<ChildChannel> cacheChildList = ToolUtils.childChannelListMap.get(channelType);
				ChildChannel cacheChildChannel = null;
				// The first entry with an equal zh_name wins; with none, a null channel is passed
				// along.
				for (int i = 0; i < cacheChildList.size(); i++) {
					if (epgInfo.chaneseName.equals(cacheChildList.get(i).zh_name)) {
						cacheChildChannel = cacheChildList.get(i);
						break;
					}
				}
				this.listView.startOnlinePlay(cacheChildChannel, cacheChildList, channelType);
			} else {
				// The message object is a two-element list, the channel type at index 0 and the
				// EPG info at index 1, and the handler must read it in that order.
				List<Object> objList = new ArrayList<Object>();
				objList.add(channelType);
				objList.add(epgInfo);
				Message msg = this.listView.handler.obtainMessage(1);
				msg.obj = objList;
				this.listView.handler.sendMessage(msg);
			}
		}
	}
}
