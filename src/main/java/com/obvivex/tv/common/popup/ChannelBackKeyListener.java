/*
 * Key listener on the program list: a D-pad left press moves focus back to the channel list and
 * clears the program highlight.
 */
package com.obvivex.tv.common.popup;

import android.view.KeyEvent;
import android.view.View;

 class ChannelBackKeyListener implements View.OnKeyListener {
	final EpgChannelPopup popup;

	 ChannelBackKeyListener( EpgChannelPopup popup ) {
		super();
		this.popup = popup;
	}

	public boolean onKey( View v, int keyCode, KeyEvent event ) {
		boolean result = false;
		if( event.getAction() == KeyEvent.ACTION_DOWN ) {
			switch( keyCode ) {
				case KeyEvent.KEYCODE_DPAD_LEFT:
					this.popup.epgFocused = false;
					// epgFocused is cleared first so later selection events in the program list no
					// longer move the highlight; -1 clears the current highlight.
					this.popup.epgAdapter.setSelectPosition( -1 );
					this.popup.channelListView.requestFocus();
					// Restores the row of the last selected channel, so focus returns where the
					// user left the channel list.
					this.popup.channelListView.setSelection( this.popup.selectedIndex );
					result = true;
					break;
			}
		}
		// Only a left key-down is consumed; every other key returns false and keeps the ListView's
		// default handling.
		return result;
	}
}
