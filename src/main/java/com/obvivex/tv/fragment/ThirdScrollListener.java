/*
 * Loads more third-screen content during scrolling once fewer than 30 items remain after the first
 * visible one.
 */
package com.obvivex.tv.fragment;

import android.widget.AbsListView;

import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.widget.VerticalSmoothGridScrollCallback;

/** 第三个界面滑动监听 */
class ThirdScrollListener implements VerticalSmoothGridScrollCallback {
    final ChannelThirdFragment owner;

    ThirdScrollListener(ChannelThirdFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // retryCount holds the first visible position at the last trigger, so scroll events at an
        // unchanged position do not reload.
        if (!owner.loadingMore
                && owner.retryCount != firstVisibleItem
                && totalItemCount != 0) {
            // For example, with 100 items and first visible item 75 the gap is 25, which is under
            // 30, so loadContent runs. At first visible item 70 the gap is 30 and nothing happens.
            if ((totalItemCount - firstVisibleItem) < 30) {
                Logger2.d("totalItemCount--:" + totalItemCount + "  firstVisibleItem:"
                        + firstVisibleItem + "  totalItemCount - firstVisibleItem:" + (totalItemCount - firstVisibleItem));
                owner.retryCount = firstVisibleItem;
                owner.loadContent();
            }
        }
    }
}
