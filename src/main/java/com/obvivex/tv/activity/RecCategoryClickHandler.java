/*
 * Handles a recommend category item the way nav buttons are handled for the main pager. It saves
 * the position, focuses the recommend nav layout and hides the main pager. If the recommend pager
 * is already showing, it jumps straight to the position. Otherwise it shows that pager with the
 * error layout and defers adapter setup to RecCategoryRestoreRunnable 1 ms later.
 */
package com.obvivex.tv.activity;

import android.os.Handler;
import android.view.View;

class RecCategoryClickHandler implements OnRecCategoryItemListener {

    final HomeFragmentActivity activity;

    RecCategoryClickHandler(HomeFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemRecCategoryListener(View v, int position) {
        // savedIndex carries the position to RecCategoryRestoreRunnable, which runs after this
        // method has returned.
        this.activity.savedIndex = position;
        this.activity.recommendNavLayout.setFocusable(true);
        this.activity.recommendNavLayout.setFocusableInTouchMode(true);
        this.activity.recommendNavLayout.requestFocus();
        this.activity.recommendNavLayout.requestFocusFromTouch();
        if (this.activity.mainViewPager.isShown()) {
            this.activity.mainViewPager.setVisibility(View.GONE);
        }
        if (this.activity.recommendViewPager.isShown()) {
            this.activity.isRecommendDefault = false;
            this.activity.recommendViewPager.setCurrentItem(position, false);
            this.activity.postDelayedTask();
            return;
        }
        this.activity.recommendViewPager.setVisibility(View.VISIBLE);
        this.activity.setErrorLayoutVisibility(View.VISIBLE);
        new Handler().postDelayed(new RecCategoryRestoreRunnable(this), 1);
    }
}
