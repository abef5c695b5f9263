/*
 * Calls playListener.changeFocusMenu(true) on the VideoSetListView when the menu key goes down. It
 * always returns false, so the event keeps propagating, and playListener must be set beforehand.
 */
package com.obvivex.tv.widget;

import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnKeyListener;

class VideoSetMenuKeyListener implements OnKeyListener {
	final VideoSetListView listView;
	
	VideoSetMenuKeyListener(VideoSetListView listView) {
		this.listView = listView;
	}
	
	@Override
	public boolean onKey(View view, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_MENU && event.getAction() == KeyEvent.ACTION_DOWN)
			listView.playListener.changeFocusMenu(true);
		return false;
	}

}
