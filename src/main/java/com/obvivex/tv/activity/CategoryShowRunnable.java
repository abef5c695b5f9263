/*
 * Deferred half of showing the main pager: builds the home adapter if none is set yet, hides the
 * error layout, then selects the nav item and the page for the captured position.
 */
package com.obvivex.tv.activity;

import android.view.View;

class CategoryShowRunnable implements Runnable {
    final ButtonFocusChangeListener listener;
    private final int position;

    CategoryShowRunnable(ButtonFocusChangeListener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void run() {
        if (!this.listener.activity.isHomeAdapterSet) {
            this.listener.activity.setupHomeAdapter();
        }
        this.listener.activity.setErrorLayoutVisibility(View.GONE);
        this.listener.activity.selectNavItem(this.position);
        this.listener.activity.mainViewPager.setCurrentItem(this.position);
    }
}
