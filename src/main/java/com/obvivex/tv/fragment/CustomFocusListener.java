/*
 * On gaining focus, clears the fragment's focusable flag and, on Android 3.0 and later, shows
 * focusImage 600 ms later through a delayed runnable; losing focus does nothing here.
 */
package com.obvivex.tv.fragment;

import android.os.Build;
import android.os.Handler;
import android.view.View;

class CustomFocusListener implements View.OnFocusChangeListener {
    final ChannelCustomFragment fragment;

    CustomFocusListener(ChannelCustomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            if (fragment.focusable) {
                fragment.focusable = false;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {// Android 3.0 以上
                // new Handler() binds to the calling thread's looper, so the runnable runs on the
                // thread that delivered the focus event.
                new Handler().postDelayed(new CustomFocusDelayRunnable(this), 600);
            }

        }
    }
}
