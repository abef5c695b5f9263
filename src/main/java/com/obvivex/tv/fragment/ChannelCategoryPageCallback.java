/*
 * Hands a category page reply to the fragment's onPageLoaded with the category name and refresh
 * flag captured at construction, and moves the page indicator back to 0 when the reply is a
 * refresh.
 */
package com.obvivex.tv.fragment;

import com.obvivex.tv.callback.VideoBasePageReplyListener;
import com.obvivex.tv.entities.VideoBasePageInfo;

class ChannelCategoryPageCallback implements VideoBasePageReplyListener {
    private final String categoryName;
    private final boolean isRefresh;
    final ChannelCategoryFragment fragment;

    ChannelCategoryPageCallback(ChannelCategoryFragment fragment, String categoryName, boolean isRefresh) {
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
        // Reset last, so isLoadingMore stays set while the page is being applied.
        fragment.isLoadingMore = false;
    }
}
