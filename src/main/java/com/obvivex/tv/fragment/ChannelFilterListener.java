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
        fragment.tagValues = names;
        fragment.tagCounts = sels;
        fragment.channelId = "filter";
        // The call reads channelId back from the fragment, so it must be set first.
        fragment.loadItemsByType(fragment.channelId, true);
    }

    /**
     * The three-argument callback deliberately does nothing here.
     */
    public void back(String[] names, int[] sels, int top) {
    }
}
