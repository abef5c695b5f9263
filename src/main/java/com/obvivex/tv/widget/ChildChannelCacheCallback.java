/*
 * Receives a child channel list for one class type, stores a copy in the shared
 * ToolUtils.childChannelListMap the first time that type arrives, and hands that copy to the
 * ChildListListener given at construction.
 */
package com.obvivex.tv.widget;

import com.obvivex.tv.activity.ChildListListener;
import com.obvivex.tv.callback.ChildChannelListListener;
import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.tv.entities.ChannelClassifyEpgInfo.ChildChannel;

import java.util.ArrayList;
import java.util.List;

class ChildChannelCacheCallback implements ChildChannelListListener {
	final HorizontalPlayerBackListView listView;
	private final String finalClassType;
	private final ChildListListener listener;

	ChildChannelCacheCallback(HorizontalPlayerBackListView listView,
			String classType, ChildListListener listener) {
		this.listView = listView;
		this.finalClassType = classType;
		this.listener = listener;
	}

	@Override
	public void back(List<ChildChannel> list) {
		// A null list, or a type already in the map, is dropped without calling the listener, so
		// only the first delivery per type reaches it.
		if (list != null &&!ToolUtils.childChannelListMap.containsKey(this.finalClassType)) {
			// Copying into a new ArrayList means later structural changes to the caller's list do
			// not reach the cache.
			ArrayList<ChildChannel> childListTemp = new ArrayList<ChildChannel>();
			childListTemp.addAll(list);
			ToolUtils.childChannelListMap.put(this.finalClassType,childListTemp);
			this.listener.getChildListListener(childListTemp);
		}
	}
}
