/*
 * Passes each grid selection to initCount along with selectedTag, which InfoJoyPageCallback sets
 * to the total record count on a first load.
 */
package com.obvivex.tv.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.obvivex.tv.widget.VerticalSmoothGridSelectCallback;

class InfoJoyItemSelectedListener implements VerticalSmoothGridSelectCallback {
    final ChannelInfoAndJoyFragment owner;

    InfoJoyItemSelectedListener(ChannelInfoAndJoyFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        owner.initCount(position, owner.selectedTag);
    }
}
