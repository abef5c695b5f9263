/*
 * Any focus change on a VideoSetListView item, whether gained or lost, calls
 * playListener.changeFocus(true) when a play listener is set.
 */
package com.obvivex.tv.widget;

import android.view.View;
import android.view.View.OnFocusChangeListener;

class VideoSetFocusListener implements OnFocusChangeListener {
	final VideoSetListView listView;
	
	VideoSetFocusListener(VideoSetListView listView) {
		this.listView = listView;
	}
	
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (listView.playListener != null)
			listView.playListener.changeFocus(true);
	}

}
