/*
 * Key listener on the channel list: a D-pad right press moves focus into the program list and
 * highlights its first row.
 */
package com.obvivex.tv.common.popup;

import android.view.KeyEvent;
import android.view.View;

/**
 * 频道列表Key Event 事件(跳转到节目单)
 */
 class EpgForwardKeyListener implements View.OnKeyListener {
	final EpgChannelPopup popup;

         EpgForwardKeyListener( EpgChannelPopup popup ) {
            super();
            this.popup = popup;
         }

	@Override
	public boolean onKey( View v, int keyCode, KeyEvent event ) {
	   	 boolean result = false;
	   	 if( event.getAction() == KeyEvent.ACTION_DOWN ) {
	   		 switch( keyCode ) {
	   		 case KeyEvent.KEYCODE_DPAD_RIGHT:
	   			 // epgFocused is set before the selection change so that EpgSelectedListener moves
	   			 // the highlight while the program list has focus.
	   			 this.popup.epgFocused = true;
	   			 this.popup.epgAdapter.setSelectPosition( 0 );
	   			 this.popup.appointmentListView.requestFocus();
	   			 this.popup.appointmentListView.setSelection( 0 );
	   			 result = true;
	   			 break;
	   		 default:
	   		 }
	   	 }
	   	 // Only a right key-down is consumed; up and down keep the ListView's normal channel
	   	 // navigation.
	   	 return result;
	    }

}
