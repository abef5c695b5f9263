/*
 * Creates the pager adapter on the activity's support fragment manager, then calls
 * loadNavigationData, so the adapter exists before the load starts.
 */
package com.obvivex.tv.activity;

import com.obvivex.tv.adapter.NewsNavigationVPagerAdapter;

class NewsNavigationSetupRunnable implements Runnable {
    final NewsNavigationActivity activity;

    NewsNavigationSetupRunnable(NewsNavigationActivity newsNavigationActivity) {
        this.activity = newsNavigationActivity;
    }

    public void run() {
        this.activity.pagerAdapter = new NewsNavigationVPagerAdapter(this.activity.getSupportFragmentManager());
        this.activity.loadNavigationData();
    }
}
