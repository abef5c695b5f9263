/*
 * Shows the hot-news fly effect when the delay ends, but only if the grid still holds focus.
 */
package com.obvivex.tv.fragment;

import android.view.View;

class HotNewsFocusDelayRunnable implements Runnable {
    final HotNewsFocusChangeListener owner;

    HotNewsFocusDelayRunnable(HotNewsFocusChangeListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.owner.gridView.isFocused()) {
            owner.owner.gridView.setEffectFlyVisible(View.VISIBLE);
        }
    }
}
