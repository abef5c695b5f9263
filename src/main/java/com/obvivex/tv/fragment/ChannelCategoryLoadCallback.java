/*
 * Passes one loaded page of category videos to the fragment, along with the category name and
 * refresh flag fixed when this callback was built; a refresh also resets the page indicator to
 * position 0.
 */
package com.obvivex.tv.fragment;

import com.obvivex.tv.callback.VideoBasePageReplyListener;
import com.obvivex.tv.entities.VideoBasePageInfo;

class ChannelCategoryLoadCallback implements VideoBasePageReplyListener {
    private final String categoryName;
    private final boolean isRefresh;
    final ChannelCategoryFragment fragment;

    ChannelCategoryLoadCallback(ChannelCategoryFragment fragment, String categoryName, boolean isRefresh) {
        this.fragment = fragment;
        this.categoryName = categoryName;
        this.isRefresh = isRefresh;
    }

    @Override
    public void back(VideoBasePageInfo info) {
        fragment.onPageLoaded(categoryName, isRefresh, info);
        if (isRefresh) {
            fragment.updatePageIndicator(0);
        }
        // Cleared on every reply, after onPageLoaded returns, whether or not the page is null.
        fragment.isLoadingMore = false;
    }
}
