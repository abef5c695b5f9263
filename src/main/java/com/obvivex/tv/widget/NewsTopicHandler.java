/*
 * Handler for the news topic list: a message with what 191 requests focus on the current holder's
 * poster when a holder is set, and every other message is ignored.
 */
package com.obvivex.tv.widget;

import android.os.Handler;
import android.os.Message;

class NewsTopicHandler extends Handler {

	final HorizontalNewsTopicListView listView;

	NewsTopicHandler(HorizontalNewsTopicListView paramHorizontalViewerListView) {
		listView = paramHorizontalViewerListView;
	}

	@Override
	public void handleMessage(Message paramMessage) {
		switch(paramMessage.what){
		case 191:
			if(listView.currentHolder!=null){
				listView.currentHolder.poster.requestFocus();
			}
			break;
		}
	}
}
