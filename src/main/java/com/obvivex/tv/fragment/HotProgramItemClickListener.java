/*
 * Opens the detail view for the clicked program, looked up by position in the fragment's pageInfo.
 */
package com.obvivex.tv.fragment;

import android.view.View;
import android.widget.AdapterView;

// 进入视频详情
class HotProgramItemClickListener implements AdapterView.OnItemClickListener {
    final ChannelHotProgramFragment owner;

    HotProgramItemClickListener(ChannelHotProgramFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A click is ignored when there is no page, no list, or the position falls outside the
        // loaded list.
        if (owner.pageInfo != null && owner.pageInfo.videoBaseInfo != null
                && position > -1 && position < owner.pageInfo.videoBaseInfo.size()) {
            owner.openVideoDetails(owner.pageInfo.videoBaseInfo.get(position));
        }
    }
}
