/*
 * Runnable that moves the home activity's focus highlight onto the given image view, passing true.
 * It does nothing below API level 11.
 */
package com.obvivex.tv.activity;

import android.os.Build;

import com.obvivex.tv.widget.OnKeyDownImageView;

class DelayedHighlightRunnable implements Runnable {

    private final OnKeyDownImageView view;
    final HomeFragmentActivity activity;

    DelayedHighlightRunnable(HomeFragmentActivity activity, OnKeyDownImageView v) {
        this.activity = activity;
        this.view = v;
    }

    @Override
    public void run() {
        if (Build.VERSION.SDK_INT >= 11) {
            activity.moveFocusToView(this.view, true);
        }
    }
}
