/*
 * Handles the right key on the advert tile by moving focus to the first item of the top
 * live-channel row, or of the bottom replay row when the top row is hidden or empty.
 */
package com.obvivex.tv.common.popup;

import android.view.KeyEvent;
import android.view.View;

class DemandKeyListener implements android.view.View.OnKeyListener {

    final PlayerBackPopup popup;

    DemandKeyListener(PlayerBackPopup playerBackPopup) {
        popup = playerBackPopup;
    }

    @Override
    public boolean onKey(View view, int i, KeyEvent keyevent){
        boolean result = false;
        if (keyevent.getAction() == KeyEvent.ACTION_DOWN
                && i == KeyEvent.KEYCODE_DPAD_RIGHT) {
            // 焦点定住在频道或点播列队
            if (popup.horizontalList.isShown() && popup.horizontalList.getChildCount() > 0)
            {
                popup.horizontalList.getChildAt(0).requestFocus();
            }
            else if (popup.bottomHorizontalList.isShown() && popup.bottomHorizontalList.getChildCount() > 0)
            {
                popup.bottomHorizontalList.getChildAt(0).requestFocus();
            }
            // A right press is consumed even when neither row can take focus, so the system does
            // not move focus right from the tile; key-up and other keys pass through.
            result = true;
        }

        return result;
    }
}
