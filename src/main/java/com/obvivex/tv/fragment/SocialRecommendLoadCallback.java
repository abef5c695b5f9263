/*
 * Passes a loaded social-recommend page, possibly null, to onPageLoaded with the menu type and
 * first-load flag fixed at construction. A first load also resets the page indicator to 0 and
 * returns focus to the left menu.
 */
package com.obvivex.tv.fragment;

import com.obvivex.tv.callback.VideoBasePageReplyListener;
import com.obvivex.tv.entities.VideoBasePageInfo;

class SocialRecommendLoadCallback implements VideoBasePageReplyListener {
    final ChannelSocialRecommendFragment owner;
    private final String loadMenuType;
    private final boolean isFirstLoad;

    SocialRecommendLoadCallback(ChannelSocialRecommendFragment owner, String loadMenuType, boolean isFirstLoad) {
        this.owner = owner;
        this.loadMenuType = loadMenuType;
        this.isFirstLoad = isFirstLoad;
    }

    @Override
    public void back(VideoBasePageInfo entity) {
        owner.onPageLoaded(loadMenuType, isFirstLoad, entity);
        if (isFirstLoad) {
            owner.updatePageIndicator(0);
            owner.leftMenuLayout.requestMenuFocus();
        }
        // The flag is cleared on every response, but only after the page has been applied.
        owner.isLoadingMore = false;
    }
}
