/*
 * Relays each key event that the scale list reports to the popup's menu list, so the menu handles
 * it.
 */
package com.obvivex.tv.common.popup;

import android.view.KeyEvent;

import com.obvivex.tv.widget.KeyEventCallback2;

class ScaleListKeyListener implements KeyEventCallback2 {
    final VideoSettingsPopup owner;

    ScaleListKeyListener(VideoSettingsPopup popup) {
        this.owner = popup;
    }
    @Override
    public void onKey(KeyEvent event) {
        owner.setListView.dispatchKeyEvent(event);
    }
}
