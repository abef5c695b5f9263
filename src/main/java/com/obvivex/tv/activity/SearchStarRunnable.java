/*
 * Starts a search with the activity's current keyword. It focuses nav button 0, enters searching
 * mode 18 and calls loadVideoData for column "all". When data is "star", columnType is first set
 * to "src=/top/star".
 */
package com.obvivex.tv.activity;

import com.obvivex.tv.common.utils.Logger2;

class SearchStarRunnable implements Runnable {
    final SearchActivity activity;
    private final String data;

    SearchStarRunnable(SearchActivity searchActivity, String data) {
        this.activity = searchActivity;
        this.data = data;
    }

    public void run() {
        this.activity.selectedNav = 0;
        this.activity.navButtons[this.activity.selectedNav].requestFocus();
        this.activity.isSearching = true;
        this.activity.mode = 18;
        if ("star".equals(this.data)) {
            this.activity.columnType = "src=/top/star";
        }
        this.activity.loadVideoData(true, true, "all", -1, this.activity.keyword);
        Logger2.debug(SearchActivity.TAG, "明星秀 查询 ： " + this.activity.keyword);
    }
}
