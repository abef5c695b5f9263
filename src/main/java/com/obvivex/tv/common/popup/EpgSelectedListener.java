/*
 * Mirrors program-list selection into the adapter's highlight only while epgFocused is true, so
 * selection changes made while the channel list has focus leave the highlight alone.
 */
package com.obvivex.tv.common.popup;

import android.view.View;
import android.widget.AdapterView;

/**
 * 节目单选项事件
 */
 class EpgSelectedListener implements AdapterView.OnItemSelectedListener {
	final EpgChannelPopup popup;

         EpgSelectedListener(EpgChannelPopup popup) {
            super();
            this.popup = popup;
         }

         public void onItemSelected( AdapterView <?> parent, View view, int position, long id ) {
	      if( this.popup.epgFocused ) {
	    	  this.popup.epgAdapter.setSelectPosition( position );
	      }
         }

	public void onNothingSelected( AdapterView <?> arg0 ) {
	}

}
