/*
 * Handles the reply for one page of channel data. A non-null page goes to the fragment with the
 * tab name and focus flag fixed at construction. The callback then clears the loading-more flag,
 * closes a showing progress dialog and pulls focus into the grid after an earlier error. A null
 * reply only switches the fragment to state 3.
 */
package com.obvivex.tv.fragment;

import com.obvivex.tv.entities.VideoBasePageInfo;
import com.obvivex.tv.callback.VideoBasePageReplyListener;

/**
 * 频道行为数据加载完成回调：收到数据后更新 GridView、关闭进度对话框、焦点管理。
 */
class ChannelBehavioralPageCallback implements VideoBasePageReplyListener {
    final ChannelBehavioralFragment fragment;
    private final String tabName;
    /**
     * When true, the load counts as a fresh tab: the page indicator resets to page 0 and focus
     * returns to the left menu.
     */
    private final boolean requestFocus;

    ChannelBehavioralPageCallback(ChannelBehavioralFragment fragment, String tabName, boolean requestFocus) {
        this.fragment = fragment;
        this.tabName = tabName;
        this.requestFocus = requestFocus;
    }

    @Override
    public void back(VideoBasePageInfo pageInfo) {
        if (pageInfo != null) {
            fragment.onPageLoaded(tabName, requestFocus, pageInfo);
            if (requestFocus) {
                fragment.updatePageIndicator(0);
                fragment.leftMenuLayout.requestMenuFocus();
            }
            // Cleared only on a non-null reply; a null reply leaves the flag as it was.
            fragment.isLoadingMore = false;
            if (fragment.progressDialog != null && fragment.progressDialog.isShowing()) {
                fragment.progressDialog.dismiss();
                // Delete buttons show only when the page has at least one item, and this adapter
                // update runs only while the dialog was showing.
                if (pageInfo.videoBaseInfo != null && pageInfo.videoBaseInfo.size() > 0) {
                    fragment.gridAdapter.setDelButtonVisible(true);
                    fragment.gridAdapter.notifyDataSetChanged();
                } else {
                    fragment.gridAdapter.setDelButtonVisible(false);
                    fragment.gridAdapter.notifyDataSetChanged();
                }
                fragment.resetDeleteIcons();
            }
            // Focus moves into the grid only after an earlier error and once the grid has child
            // views; hasError is then cleared, so this runs once per error.
            if (fragment.hasError && fragment.gridView != null && fragment.gridView.getChildCount() > 0) {
                fragment.gridView.setFocusable(true);
                fragment.gridView.setFocusableInTouchMode(true);
                fragment.gridView.requestFocus();
                fragment.gridView.requestFocusFromTouch();
                fragment.gridView.setSelection(0);
                fragment.hasError = false;
            }
        } else {
            fragment.showState(3);
        }
    }
}
