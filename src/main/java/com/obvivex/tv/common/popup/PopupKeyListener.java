/*
 * Handles keys for the settings menu list and the volume seek bar. Vertical moves on the seek bar
 * go to the menu list, left and right step the volume, hardware volume keys trigger a seek-bar
 * refresh, and MENU asks for a focus change.
 */
package com.obvivex.tv.common.popup;

import android.view.KeyEvent;
import android.view.View;

import com.obvivex.tv.R;

class PopupKeyListener implements View.OnKeyListener {
    final VideoSettingsPopup owner;

    PopupKeyListener(VideoSettingsPopup popup) {
        this.owner = popup;
    }
    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        /** 音量调节ProgressBar的监听**/
        if(event.getAction() == KeyEvent.ACTION_DOWN){
            // Acts on key-down only, so the menu moves once per press, and consumes the event so
            // the seek bar does not handle it as well.
            if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN || keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                if (view.getId() == R.id.setvolume_progressBarl) {
                    owner.setListView.dispatchKeyEvent(event);
                    return true;
                }
            }
        }

        /**方向键--音量加和减**/
        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            // Both down and up are consumed, so the view's own left/right handling never runs;
            // only up changes the volume, giving one step per press.
            if(event.getAction() == KeyEvent.ACTION_UP){
                owner.volumeDown();
            }
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            if(event.getAction() == KeyEvent.ACTION_UP){
                owner.volumeUp();
            }
            return true;
        }
        // Runs on both down and up and returns false, so the system still changes the volume
        // itself.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            owner.changeFocus(true);
            if(owner.handler != null){
                owner.handler.sendEmptyMessage(0);
            }
        }
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            owner.changeFocus(true);
            if(owner.handler!=null){
                owner.handler.sendEmptyMessage(0);
            }
        }
        if (keyCode == KeyEvent.KEYCODE_VOLUME_MUTE) {
            owner.changeFocus(true);
            if(owner.handler != null){
                owner.handler.sendEmptyMessage(0);
            }
        }
        /** MENU键**/
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            owner.changeFocusMenu(true);
        }
        return false;
    }
}
