/*
 * Pages the episode grid by a fixed distance when the key-driven selection reaches the edge of the
 * visible items, unless the user is touch-scrolling or flinging.
 */
package com.obvivex.tv.common.popup;

import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

import com.obvivex.tv.R;

class VideoListScrollListener implements OnScrollListener {
    final VideoListPopup popup;

    VideoListScrollListener(VideoListPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        final int itemHeight = popup.activity.getResources().getDimensionPixelSize(R.dimen.playnew_item_height);
        // Despite its name, this is the grid height minus two item heights; a 600 px grid with 150
        // px items gives 300 px.
        final int half = popup.gridView.getHeight() - itemHeight * 2;

        if (!popup.scrolling) {
            int selected = popup.gridView.getSelectedItemPosition();
            // firstVisibleItem + visibleItemCount - 1 is the last visible position; with first 4
            // and 8 visible, selecting 11 or beyond while moving down scrolls 300 px down over 500
            // ms.
            if (selected >= firstVisibleItem + visibleItemCount - 1 && !popup.dpadUp) {
                popup.gridView.smoothScrollBy(half, 500);
            } else if (selected <= firstVisibleItem + 1 && popup.dpadUp) {
                popup.gridView.smoothScrollBy(-half, 500);
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Touch scroll and fling set the flag; idle clears it.
        switch (scrollState) {
            case OnScrollListener.SCROLL_STATE_FLING:
                popup.scrolling = true;
                break;
            case OnScrollListener.SCROLL_STATE_IDLE:
                popup.scrolling = false;
                break;
            case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                popup.scrolling = true;
                break;
            default:
                break;
        }
    }
}
