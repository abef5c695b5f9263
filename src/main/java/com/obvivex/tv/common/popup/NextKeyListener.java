/*
 * Handles the right key on the next-episode button the same way as the exit button: focus goes to
 * the first bottom replay item, else to the first live channel.
 */
package com.obvivex.tv.common.popup;

import android.view.KeyEvent;
import android.view.View;

class NextKeyListener implements View.OnKeyListener {
    final PlayerBackPopup popup;

    NextKeyListener(PlayerBackPopup playerBackPopup) {
        popup = playerBackPopup;
    }

    @Override
    public boolean onKey(View view, int i, KeyEvent keyevent){
        boolean result = false;
        if (keyevent.getAction() == KeyEvent.ACTION_DOWN
                && i == KeyEvent.KEYCODE_DPAD_RIGHT) {

            if (popup.bottomHorizontalList.isShown() && popup.bottomHorizontalList.getChildCount() > 0) {
                popup.bottomHorizontalList.getChildAt(0).requestFocus();
            }
            else if (popup.horizontalList.isShown() && popup.horizontalList.getChildCount() > 0) {
                popup.horizontalList.getChildAt(0).requestFocus();
            }

            // Consumed even when no row can take focus, so the system does not move focus right
            // from this button.
            result = true;
        }

        return result;
    }
}
