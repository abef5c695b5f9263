/*
 * Delivers a category video page to the fragment together with its category and refresh flag; on a
 * refresh the indicator returns to position 0 before the loading flag drops.
 */
package com.obvivex.tv.fragment;

import com.obvivex.tv.callback.VideoBasePageReplyListener;
import com.obvivex.tv.entities.VideoBasePageInfo;

class ChannelCategoryReplyCallback implements VideoBasePageReplyListener {
    private final String categoryName;
    private final boolean isRefresh;
    final ChannelCategoryFragment fragment;

    ChannelCategoryReplyCallback(ChannelCategoryFragment fragment, String categoryName, boolean isRefresh) {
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
        // The flag is cleared for null and non-null replies alike, since back makes no null check.
        fragment.isLoadingMore = false;
    }

}
