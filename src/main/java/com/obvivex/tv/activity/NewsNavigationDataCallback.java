/*
 * Receives the result of loading the navigation data. With data, it attaches the pager adapter to
 * the view pager. It hides the loading view whatever the result.
 */
package com.obvivex.tv.activity;

import android.view.View;

import com.obvivex.tv.callback.ObjectStatusListener;

class NewsNavigationDataCallback implements ObjectStatusListener {
    final NewsNavigationActivity activity;

    NewsNavigationDataCallback(NewsNavigationActivity newsNavigationActivity) {
        this.activity = newsNavigationActivity;
    }

    public void onBack(Object data) {
        if (data != null) {
            this.activity.viewPager.setAdapter(this.activity.pagerAdapter);
        }
        this.activity.setLoadingVisible(View.GONE);
    }
}
