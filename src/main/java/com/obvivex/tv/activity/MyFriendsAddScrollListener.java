/*
 * Requests more friends as the grid nears its end, and switches between the more-items arrow and
 * the progress bar.
 */
package com.obvivex.tv.activity;

import android.view.View;
import android.widget.AbsListView;

class MyFriendsAddScrollListener implements AbsListView.OnScrollListener {
    final MyFriendsAddActivity activity;

    MyFriendsAddScrollListener(MyFriendsAddActivity myFriendsAddActivity) {
        this.activity = myFriendsAddActivity;
    }

    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // A next page is requested when no load is running, the first visible item has changed,
        // and fewer than 30 items remain, e.g. 40 total with first visible 15 leaves 25. Storing
        // selectedPosition stops the same position from asking twice.
        if (!this.activity.loadingMore && this.activity.selectedPosition != firstVisibleItem && totalItemCount != 0 && totalItemCount - firstVisibleItem < 30) {
            this.activity.selectedPosition = firstVisibleItem;
            this.activity.loadNextPage();
        } else if (totalItemCount - firstVisibleItem <= this.activity.gridView.getCustomNumColumns() * 2) {
            this.activity.arrowImage.setVisibility(View.GONE);
            if (this.activity.loadingMore) {
                this.activity.progressBar.setVisibility(View.VISIBLE);
            }
        } else {
            this.activity.arrowImage.setVisibility(View.VISIBLE);
            this.activity.progressBar.setVisibility(View.GONE);
        }
    }
}
