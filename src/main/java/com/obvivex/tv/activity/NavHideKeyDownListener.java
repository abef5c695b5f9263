/*
 * For any key, hides the home activity's nav focus image and does nothing else. The view, key code
 * and event are ignored.
 */
package com.obvivex.tv.activity;

import android.view.KeyEvent;
import android.view.View;

import com.obvivex.tv.callback.KeyDownListener;

class NavHideKeyDownListener implements KeyDownListener {
    final HomeFragmentActivity activity;

    NavHideKeyDownListener(HomeFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onkeyDown(View v, int keyCode, KeyEvent event) {
        this.activity.mNavFocImageView.setVisibility(View.GONE);
    }
}
