/*
 * Deferred step of RecCategoryClickHandler: builds the recommend adapter, hides the error layout,
 * selects the saved index without animation, then calls postDelayedTask. The adapter must exist
 * before setCurrentItem can select a page.
 */
package com.obvivex.tv.activity;

import android.view.View;

class RecCategoryRestoreRunnable implements Runnable {

    final RecCategoryClickHandler listener;

    RecCategoryRestoreRunnable(RecCategoryClickHandler listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.activity.setupRecommendAdapter();
        this.listener.activity.setErrorLayoutVisibility(View.GONE);
        this.listener.activity.recommendViewPager.setCurrentItem(this.listener.activity.savedIndex, false);
        this.listener.activity.postDelayedTask();
    }
}
