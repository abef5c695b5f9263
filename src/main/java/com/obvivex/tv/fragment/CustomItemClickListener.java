/*
 * Opens the details screen for the clicked video, read from videoInfo.videoBaseInfo at the clicked
 * position, so that list must be in the same order as the grid's items.
 */
package com.obvivex.tv.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.obvivex.tv.entities.VideoBasePageInfo.VideoBaseInfo;

class CustomItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final ChannelCustomFragment fragment;

    CustomItemClickListener(ChannelCustomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        VideoBaseInfo info = fragment.videoInfo.videoBaseInfo.get(position);
        fragment.openVideoDetails(info);
    }
}
