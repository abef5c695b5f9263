/*
 * Receives scroll reports from the settings menu list; onScroll has an empty body, so scrolling
 * changes nothing in the popup.
 */
package com.obvivex.tv.common.popup;

import android.widget.AbsListView;

import com.obvivex.tv.widget.SmoothListScrollCallback;

class ListScrollListener implements SmoothListScrollCallback {
    final VideoSettingsPopup owner;

    ListScrollListener(VideoSettingsPopup popup) {
        this.owner = popup;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }
}
