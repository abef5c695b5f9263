/*
 * Handles one reply for the friends-add list. The reply is either a tab's first page (forceLoad)
 * or a further page appended to what is shown. Every reply first clears the activity's loadingMore
 * flag and hides the progress bar. It then updates the view state, the adapter, currentPageInfo
 * and the per-tab caches newAddInfo or mostAttentionInfo. Each first-page reply resets its tab's
 * request flag, and a null one resets both.
 */
package com.obvivex.tv.activity;

import android.view.View;

import com.obvivex.tv.callback.FriendsPageReplyListener;
import com.obvivex.tv.entities.FriendsPageInfo;

class MyFriendsAddDataCallback implements FriendsPageReplyListener {
    final MyFriendsAddActivity activity;
    /**
     * True for a tab's first-page load and false when appending a further page; it picks the
     * branch back() takes.
     */
    private final boolean forceLoad;
    /**
     * Tab the request was made for; "1" selects the new-add cache and any other value the
     * most-attention cache.
     */
    private final String tab;

    MyFriendsAddDataCallback(MyFriendsAddActivity myFriendsAddActivity, boolean forceLoad, String tab) {
        this.activity = myFriendsAddActivity;
        this.forceLoad = forceLoad;
        this.tab = tab;
    }

    public void back(FriendsPageInfo friendsPageInfo) {
        this.activity.loadingMore = false;
        this.activity.progressBar.setVisibility(View.GONE);
        // A null reply means the load failed: a first-page load resets both request flags and
        // shows state 3, while a paging load shows state 5.
        if (friendsPageInfo == null) {
            if (this.forceLoad) {
                this.activity.newAddRequested = false;
                this.activity.mostAttentionRequested = false;
                this.activity.setViewState(3);
                return;
            }
            this.activity.setViewState(5);
        } else if (this.forceLoad) {
            // A null or empty first page shows the empty state (4) on its own tab, leaves the
            // cached data untouched and lets the tab be requested again.
            if (friendsPageInfo.infoList == null || friendsPageInfo.infoList.size() <= 0) {
                if (this.tab.equals("1")) {
                    this.activity.newAddRequested = false;
                } else {
                    this.activity.mostAttentionRequested = false;
                }
                if (this.tab.equals(this.activity.currentTab)) {
                    this.activity.setViewState(4);
                }
                return;
            }
            // The adapter and the page info are updated only if the user is still on the tab that
            // made the request. The tab cache is refreshed either way.
            if (this.tab.equals(this.activity.currentTab)) {
                this.activity.currentPageInfo = friendsPageInfo;
                this.activity.friendsAdapter.setData(friendsPageInfo.infoList);
                this.activity.setViewState(1);
                // Removing any pending 213 before posting it keeps only one queued; if replies
                // come within 300 ms, only the last one's message runs.
                this.activity.handler.removeMessages(213);
                this.activity.handler.sendEmptyMessageDelayed(213, 300);
            }
            // The cache list is cleared and then refilled, so it holds only this first page and
            // its page number.
            if (this.tab.equals("1")) {
                this.activity.newAddInfo.infoList.clear();
                this.activity.newAddInfo.infoList.addAll(friendsPageInfo.infoList);
                this.activity.newAddInfo.currentPage = friendsPageInfo.currentPage;
                this.activity.newAddRequested = false;
                return;
            }
            this.activity.mostAttentionInfo.infoList.clear();
            this.activity.mostAttentionInfo.infoList.addAll(friendsPageInfo.infoList);
            this.activity.mostAttentionInfo.currentPage = friendsPageInfo.currentPage;
            this.activity.mostAttentionRequested = false;
        } else if (this.activity.currentPageInfo != null) {
            if (friendsPageInfo.infoList == null || friendsPageInfo.infoList.size() <= 0) {
                this.activity.setViewState(5);
                return;
            }
            this.activity.friendsAdapter.addData(friendsPageInfo.infoList);
            this.activity.currentPageInfo.infoList.addAll(friendsPageInfo.infoList);
            this.activity.currentPageInfo.currentPage = friendsPageInfo.currentPage;
            this.activity.friendsAdapter.notifyDataSetChanged();
        }
    }
}
