/*
 * When the menu list reports a pre-selected index, the popup marks the adapter's current item
 * through setCurrentPage's offset.
 */
package com.obvivex.tv.common.popup;

import com.obvivex.tv.widget.IndexSelectedCallback;

class ListPreSelectedListener implements IndexSelectedCallback {
    final VideoSettingsPopup owner;

    ListPreSelectedListener(VideoSettingsPopup popup) {
        this.owner = popup;
    }
    @Override
    public void selected(int position) {
        owner.setCurrentPage(position);
    }
}
