/*
 * Click handler tied to one source index that is fixed at construction. A click passes that index
 * to the list view's sourceListener.changeSource. That listener must already be set, because it is
 * not checked for null here.
 */
package com.obvivex.tv.widget;

import android.view.View;
import android.view.View.OnClickListener;

class OnlineSourceClickListener implements OnClickListener {
	final VideoOnliveSourceListView listView;
	private final int sourceIndex;
	
	OnlineSourceClickListener(VideoOnliveSourceListView listView,int sourceIndex){
		this.listView = listView;
		this.sourceIndex = sourceIndex;
	}
	
	@Override
	public void onClick(View v) {
		listView.sourceListener.changeSource(sourceIndex);

	}

}
