/*
 * Passes a refreshed hot-program page to onPageLoaded in the same way as HotProgramPageCallback,
 * using the menu type and first-load flag fixed when the callback was created.
 */
package com.obvivex.tv.fragment;

import com.obvivex.tv.callback.VideoBasePageReplyListener;
import com.obvivex.tv.entities.VideoBasePageInfo;

class HotProgramRefreshCallback implements VideoBasePageReplyListener {
    final ChannelHotProgramFragment owner;
    private final String loadMenuType;
    private final boolean isFirstLoad;

    HotProgramRefreshCallback(ChannelHotProgramFragment owner, String loadMenuType, boolean isFirstLoad) {
        this.owner = owner;
        this.loadMenuType = loadMenuType;
        this.isFirstLoad = isFirstLoad;
    }

    @Override
    public void back(VideoBasePageInfo entity) {
        owner.onPageLoaded(loadMenuType, isFirstLoad, entity);
        // A first load also resets the indicator to page 0 and gives the left menu focus.
        if (isFirstLoad) {
            owner.updatePageIndicator(0);
            owner.leftMenuLayout.requestMenuFocus();
        }
        // The flag is cleared on every response, after the page has been handled.
        owner.isLoadingMore = false;
    }
}
