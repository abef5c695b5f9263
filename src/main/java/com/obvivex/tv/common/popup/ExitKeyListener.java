/*
 * Handles the right key on the exit button by moving focus to the first bottom replay item, or to
 * the first live channel when the bottom row is hidden or empty.
 */
package com.obvivex.tv.common.popup;

import android.view.KeyEvent;
import android.view.View;

class ExitKeyListener implements android.view.View.OnKeyListener {
    final PlayerBackPopup popup;

    ExitKeyListener(PlayerBackPopup playerBackPopup) {
        popup = playerBackPopup;
    }

    @Override
    public boolean onKey(View view, int i, KeyEvent keyevent){
        boolean result = false;
        if (keyevent.getAction() == KeyEvent.ACTION_DOWN
                && i == KeyEvent.KEYCODE_DPAD_RIGHT) {

            if (popup.bottomHorizontalList.isShown()
                    && popup.bottomHorizontalList.getChildCount() > 0) {
                popup.bottomHorizontalList.getChildAt(0).requestFocus();
            }
            else if (popup.horizontalList.isShown() && popup.horizontalList.getChildCount() > 0) {
                popup.horizontalList.getChildAt(0).requestFocus();
            }

            // The press is consumed even if neither row has items, so the system does not move
            // focus right from this button.
            result = true;
        }

        return result;
    }
}
