/*
 * Tracks whether the pager is moving: ViewPager states 1 (dragging) and 2 (settling) set the
 * activity's isScrolling flag, and 0 (idle) clears it. Each page selection queues message 16390 on
 * the activity's handler 300 ms later.
 */
package com.obvivex.tv.activity;

import android.support.v4.view.ViewPager;

class HomePagerScrollListener implements ViewPager.OnPageChangeListener {
    final HomeFragmentActivity activity;

    HomePagerScrollListener(HomeFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
        switch (arg0) {
            case 1:
                this.activity.isScrolling = true;
                return;
            case 2:
                this.activity.isScrolling = true;
                return;
            case 0:
                this.activity.isScrolling = false;
                return;
            default:
                return;
        }
    }

    @Override
    public void onPageSelected(int position) {
        this.activity.messageHandler.sendEmptyMessageDelayed(16390, 300L);
    }
}
