/*
 * Hands a topic sub-tab page to the fragment, resets the page indicator to 0 for a
 * focus-requesting load, and then clears the loading-more flag.
 */
package com.obvivex.tv.fragment;

import com.obvivex.tv.entities.VideoBasePageInfo;
import com.obvivex.tv.callback.VideoBasePageReplyListener;

/**
 * 专题子标签页数据加载完成回调。
 */
class TopicPageCallback implements VideoBasePageReplyListener {
    final ChannelTopicFragment fragment;
    private final String tabName;
    private final boolean requestFocus;

    TopicPageCallback(ChannelTopicFragment fragment, String tabName, boolean requestFocus) {
        this.fragment = fragment;
        this.tabName = tabName;
        this.requestFocus = requestFocus;
    }

    @Override
    public void back(VideoBasePageInfo pageInfo) {
        // The page is passed on without a null check, and the loading flag is cleared in every
        // case.
        fragment.onPageLoaded(tabName, requestFocus, pageInfo);
        if (requestFocus) fragment.updatePageIndicator(0);
        fragment.isLoadingMore = false;
    }
}
