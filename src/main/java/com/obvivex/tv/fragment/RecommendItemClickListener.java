/*
 * Opens the details of the recommended video at the clicked position, taken from the fragment's
 * adapter and passed on to jumpToDetail.
 */
package com.obvivex.tv.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.obvivex.tv.entities.VideoBasePageInfo.VideoBaseInfo;

class RecommendItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final VideoDetailsRecommendFragment fragment;

    RecommendItemClickListener(VideoDetailsRecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        VideoBaseInfo vb = fragment.adapter.getItem(position);
        fragment.jumpToDetail(vb);
    }
}
