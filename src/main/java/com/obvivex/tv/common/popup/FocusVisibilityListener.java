/*
 * Turns the focus indicator of the popup's drama list on or off: true maps to VISIBLE, false to
 * GONE, so a hidden indicator takes no layout space.
 */
package com.obvivex.tv.common.popup;

import android.view.View;

import com.obvivex.tv.widget.FocusCallback;

/**
 * 剧集列表设置焦点
 */
 class FocusVisibilityListener implements FocusCallback {
	final  VideoDetailPopup popup;

         FocusVisibilityListener( VideoDetailPopup popup ) {
            super();
            this.popup = popup;
         }

         public void focus( boolean visibility ) {
		if( visibility ) {
			this.popup.dramaListView.getEffectFly().setFocusViewVisible( View.VISIBLE );
		} else {
			this.popup.dramaListView.getEffectFly().setFocusViewVisible( View.GONE );
		}
	}

}
