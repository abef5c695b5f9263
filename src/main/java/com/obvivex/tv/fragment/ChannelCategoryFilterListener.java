/*
 * Applies a filter choice to a ChannelCategoryFragment. The chosen names and selection indices
 * replace the fragment's tag state, and the fragment then reloads items under the "filter" channel
 * id.
 */
package com.obvivex.tv.fragment;

import com.obvivex.tv.common.popup.FilterChangeListener;

class ChannelCategoryFilterListener implements FilterChangeListener {
    final ChannelCategoryFragment fragment;

    ChannelCategoryFilterListener(ChannelCategoryFragment channelcategoryfragment) {
        super();
        fragment = channelcategoryfragment;
    }

    public void back(String[] names, int[] sels) {
        fragment.tagValues = names;
        fragment.tagCounts = sels;
        fragment.channelId = "filter";
        fragment.loadItemsByType(fragment.channelId, true);
    }

    /**
     * The three-argument form ignores its input, so it never triggers a reload.
     */
    public void back(String[] names,int[] sels, int top) {
    }
}
