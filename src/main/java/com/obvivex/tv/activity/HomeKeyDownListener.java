/*
 * On a DPAD_DOWN code it moves focus to the navigation button at activity.currentNavIndex and then
 * makes the search button unfocusable.
 */
package com.obvivex.tv.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.obvivex.tv.callback.KeyDownHandlerListener;

class HomeKeyDownListener implements KeyDownHandlerListener{
    final HomeFragmentActivity activity;

    HomeKeyDownListener(HomeFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onkeyDown(View view, int keyState, KeyEvent keyEvent) {
        // keyState is compared with a key code, and every other code does nothing.
        if (keyState == KeyEvent.KEYCODE_DPAD_DOWN) {
            ImageView currentImageView = (ImageView) activity.findViewById(activity.navButtonIds[activity.currentNavIndex]);
            currentImageView.requestFocus();
            // Focus is moved before the search button is made unfocusable, and this listener never
            // makes it focusable again.
            activity.searchButton.setFocusable(false);
            activity.searchButton.setFocusableInTouchMode(false);
        }
    }
}
