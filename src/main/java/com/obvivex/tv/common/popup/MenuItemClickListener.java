/*
 * Turns a click on the menu list into a menu label and opens that label's panel. The position is
 * reduced modulo the menu size first, so 7 with five items gives 2.
 */
package com.obvivex.tv.common.popup;

import android.view.View;
import android.widget.AdapterView;

class MenuItemClickListener implements AdapterView.OnItemClickListener {
    final VideoSettingsPopup owner;

    MenuItemClickListener(VideoSettingsPopup popup) {
        this.owner = popup;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        position = position % owner.menuItems.size() ;
        String key = (String) owner.menuAdapter.getItem(position);
        owner.onMenuItemChosen(key);
    }
}
