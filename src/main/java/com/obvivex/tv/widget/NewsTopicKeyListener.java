/*
 * On D-pad up or down key-downs in the news topic list, it clears the current holder's title and
 * logo selection and hides its subtitle when the matching focusFirstEnabled or focusLastEnabled
 * flag is set. It then reports direction 2 for up or 3 for down to the optional onFocusInter.
 */
package com.obvivex.tv.widget;

import android.view.KeyEvent;
import android.view.View;

class NewsTopicKeyListener implements View.OnKeyListener {
	final HorizontalNewsTopicListView listView;
	
	NewsTopicKeyListener(HorizontalNewsTopicListView parent) {
		listView = parent;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			switch (keyCode) {
			case KeyEvent.KEYCODE_DPAD_UP:
				if (listView.currentHolder != null && listView.focusFirstEnabled) {
					listView.currentHolder.title.setSelected(false);
					listView.currentHolder.logo.setSelected(false);
					listView.currentHolder.subtitle.setVisibility(View.INVISIBLE);
				}
				if (listView.onFocusInter != null) listView.onFocusInter.onKey(2);
				break;
			case KeyEvent.KEYCODE_DPAD_DOWN:
				if (listView.currentHolder != null && listView.focusLastEnabled) {
					listView.currentHolder.title.setSelected(false);
					listView.currentHolder.logo.setSelected(false);
					listView.currentHolder.subtitle.setVisibility(View.INVISIBLE);
				}
				if (listView.onFocusInter != null) listView.onFocusInter.onKey(3);
				break;
			}
		}
		// Returns false, so the key still reaches the list's default handling.
		return false;
	}
	

}
