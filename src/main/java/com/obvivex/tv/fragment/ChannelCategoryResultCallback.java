/*
 * Routes a category page result into the fragment, keyed by the category name given at
 * construction; when isRefresh is true the page indicator is set back to position 0.
 */
package com.obvivex.tv.fragment;

import com.obvivex.tv.callback.VideoBasePageReplyListener;
import com.obvivex.tv.entities.VideoBasePageInfo;

class ChannelCategoryResultCallback implements VideoBasePageReplyListener {
    private final String categoryName;
    private final boolean isRefresh;
    final ChannelCategoryFragment fragment;

    ChannelCategoryResultCallback(ChannelCategoryFragment fragment, String categoryName, boolean isRefresh) {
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
        // isLoadingMore is set false after both calls, whatever the page held.
        fragment.isLoadingMore = false;
    }
}
