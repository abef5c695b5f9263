/*
 * Opens the detail for the clicked item, taken from pageInfo.videoBaseInfo. The click position
 * must be a valid index into that list.
 */
package com.obvivex.tv.fragment;

import android.view.View;
import android.widget.AdapterView;

class ThirdItemClickListener implements AdapterView.OnItemClickListener {
    final ChannelThirdFragment owner;

    ThirdItemClickListener(ChannelThirdFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        owner.openDetail(owner.pageInfo.videoBaseInfo.get(position));
    }
}
