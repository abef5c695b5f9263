package com.obvivex.tv.fragment;

import com.obvivex.tv.common.popup.FilterChangeListener;

/**
 * Filter popup callback for the channel category fragment; a filter change switches the load type
 * to "filter" and reloads.
 */
class ChannelFilterListener implements FilterChangeListener {
    final ChannelCategoryFragment fragment;

    ChannelFilterListener(ChannelCategoryFragment channelcategoryfragment) {
        super();
        fragment = channelcategoryfragment;
    }

    public void back(String[] names, int[] sels) {
        fragment.filterNames = names;
        fragment.filterSelections = sels;
        fragment.loadType = "filter";
        // The call reads loadType back from the fragment, so it must be set first.
        fragment.loadItemsByType(fragment.loadType, true);
    }

    /**
     * The three-argument callback deliberately does nothing here.
     */
    public void back(String[] names, int[] sels, int top) {
    }
}
