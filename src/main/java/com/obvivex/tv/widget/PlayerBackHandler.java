/*
 * Handler for a HorizontalPlayerBackListView that acts only on messages with what equal to 1. For
 * such a message it asks the list view for the channel list of a type. It passes an
 * OnlineEpgChannelListener carrying this handler, the EPG info and that type; other message codes
 * are ignored.
 */
package com.obvivex.tv.widget;

import android.os.Handler;
import android.os.Message;

import com.obvivex.tv.entities.OnlineEpgPageInfo.OnlineEpgInfo;

import java.util.List;

class PlayerBackHandler extends Handler{
	final HorizontalPlayerBackListView listView;
	
	
	PlayerBackHandler(HorizontalPlayerBackListView listView) {
			super();
			this.listView = listView;
		}
	
	@SuppressWarnings("unchecked")
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 1:// 匹配播控频道数据源
			// The message's obj must be a List with the type String at index 0 and an
			// OnlineEpgInfo at index 1; anything else fails the cast.
			List<Object> onliveList = (List<Object>) msg.obj;
			String type = (String) onliveList.get(0);
			OnlineEpgInfo epgInfo = (OnlineEpgInfo) onliveList.get(1);
			listView.getChannelListByType(type,
					new OnlineEpgChannelListener(this, epgInfo, type));
			break;
		}
	}
}
