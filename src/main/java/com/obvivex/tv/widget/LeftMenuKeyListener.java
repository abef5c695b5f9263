/*
 * Routes D-pad keys between the sport menu's parent and child lists. A right press on the parent
 * moves focus to the child list when recChannelValue equals the fixed channel string, otherwise it
 * reports onChildRight(false). A right press on the child list reports onChildRight(true), and a
 * left press returns focus to the parent list. A left press on the parent does nothing.
 */
package com.obvivex.tv.widget;

import android.view.KeyEvent;
import android.view.View;

class LeftMenuKeyListener implements KeyEventCallback {

    final LeftMenuSportLinearLayout owner;

    LeftMenuKeyListener(LeftMenuSportLinearLayout owner) {
        this.owner = owner;
    }

    public void onKeyDown(KeyEvent event, View v) {
        if (v == owner.parentListView) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT) {
                // Calling equals on the constant makes a null recChannelValue count as a mismatch
                // instead of throwing.
                if ("足球".equals(owner.recChannelValue)) {
                    owner.childListView.requestFocus();
                } else {
                    owner.childRightListener.onChildRight(false);
                }
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT) {

            }
        } else if (v == owner.childListView) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT) {
                owner.childRightListener.onChildRight(true);
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT) {
                if (owner.parentListView != null) {
                    if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT) {
                        owner.parentListView.requestFocus();
                    }
                }
            }
        }
    }

}
