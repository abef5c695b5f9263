/*
 * On any focus change, whether gained or lost, calls playListener.changeFocus(true) on the owning
 * VideoOnliveSourceListView. The call is skipped when no play listener is set.
 */
package com.obvivex.tv.widget;

import android.view.View;
import android.view.View.OnFocusChangeListener;

class OnlineSourceFocusListener implements OnFocusChangeListener {
	final VideoOnliveSourceListView listView;
	
	OnlineSourceFocusListener(VideoOnliveSourceListView listView) {
		this.listView = listView;
	}
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (listView.playListener != null)
			listView.playListener.changeFocus(true);

	}

}
