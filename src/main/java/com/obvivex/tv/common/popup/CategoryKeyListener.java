/*
 * Key listener for the home category grid that dismisses the popup when the menu key goes down.
 */
package com.obvivex.tv.common.popup;

import android.view.KeyEvent;
import android.view.View;

/**
 * Closes the popup when the menu key is pressed.
 */
class CategoryKeyListener implements View.OnKeyListener {

    final HomeCategoryPopup categoryPopup;

    CategoryKeyListener(HomeCategoryPopup categoryPopup) {
        this.categoryPopup = categoryPopup;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Only key-down is handled, so the matching key-up does nothing.
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_MENU:
                    categoryPopup.close();
                    break;
            }
        }

        // Returning false leaves the event unconsumed, so default key handling still runs, even
        // for the menu key after closing.
        return false;
    }
}
