/*
 * For any key, makes the home search button focusable (also in touch mode), gives it focus and
 * hides the nav focus image. The key code and event are not examined.
 */
package com.obvivex.tv.activity;

import android.view.KeyEvent;
import android.view.View;

import com.obvivex.tv.callback.KeyDownHandlerListener;

class NavFocusKeyDownListener implements KeyDownHandlerListener {
    final HomeFragmentActivity activity;

    NavFocusKeyDownListener(HomeFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onkeyDown(View v, int keyCode, KeyEvent event) {
        this.activity.searchButton.setFocusable(true);
        this.activity.searchButton.setFocusableInTouchMode(true);
        this.activity.searchButton.requestFocus();
        this.activity.mNavFocImageView.setVisibility(View.GONE);
    }
}
