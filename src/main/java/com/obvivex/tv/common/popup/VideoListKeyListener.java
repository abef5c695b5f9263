/*
 * Records whether the last vertical key pressed on the episode grid was up or down, so
 * VideoListScrollListener can choose a scroll direction.
 */
package com.obvivex.tv.common.popup;

import android.view.KeyEvent;
import android.view.View;

class VideoListKeyListener implements View.OnKeyListener {
    final VideoListPopup popup;

    VideoListKeyListener(VideoListPopup popup) {
        this.popup = popup;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only key-down events change the flag; other keys leave it as it was.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                popup.dpadUp = true;
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                popup.dpadUp = false;
            }
        }
        // Returning false leaves the key to the grid, which still moves its selection.
        return false;
    }

}
