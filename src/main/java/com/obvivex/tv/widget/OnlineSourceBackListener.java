/*
 * Receives a MyChannelPageInfo result and stores it on the VideoOnliveSourceListView. It then
 * calls setHorScollView on that same view; the store comes first so the new page info is in place
 * when that call runs.
 */
package com.obvivex.tv.widget;

import com.obvivex.tv.entities.MyChannelPageInfo;
import com.obvivex.tv.callback.MyChannelPageListener;

class OnlineSourceBackListener implements MyChannelPageListener {
	final VideoOnliveSourceListView listView;
	
	OnlineSourceBackListener(VideoOnliveSourceListView listView) {
		this.listView = listView;
	}
	
	@Override
	public void back(MyChannelPageInfo info) {
		listView.pageInfo = info;
		listView.setHorScollView(listView);

	}

}
