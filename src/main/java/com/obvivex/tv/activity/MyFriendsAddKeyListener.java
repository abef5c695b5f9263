/*
 * Handles key presses on the friends-add search area and acts only on key-down events.
 */
package com.obvivex.tv.activity;

import android.view.KeyEvent;
import android.view.View;

class MyFriendsAddKeyListener implements View.OnKeyListener {
    final MyFriendsAddActivity activity;

    MyFriendsAddKeyListener(MyFriendsAddActivity myFriendsAddActivity) {
        this.activity = myFriendsAddActivity;
    }

    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() != 0) {
            return false;
        }
        // With a softInputMode of zero, every key-down is consumed here. Otherwise DPAD_DOWN (20)
        // returns whatever focusCurrentTab reports, and other keys pass through.
        if (this.activity.getWindow().getAttributes().softInputMode == 0) {
            return true;
        }
        switch (keyCode) {
            case 20:
                return this.activity.focusCurrentTab();
            default:
                return false;
        }
    }
}
