/*
 * Passes the raw selected position to selectMenuPosition, which adds its offset and wraps it onto
 * the menu. Clearing the selection leaves the open panel as it is.
 */
package com.obvivex.tv.common.popup;

import android.view.View;
import android.widget.AdapterView;

class MenuItemSelectedListener implements AdapterView.OnItemSelectedListener {
    final VideoSettingsPopup owner;

    MenuItemSelectedListener(VideoSettingsPopup popup) {
        this.owner = popup;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        owner.selectMenuPosition(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
