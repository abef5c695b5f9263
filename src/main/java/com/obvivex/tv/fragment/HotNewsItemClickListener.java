/*
 * Plays the clicked news item by passing the fragment's whole newsVideos list, the clicked entry
 * and its position to PlayerHelper.
 */
package com.obvivex.tv.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.obvivex.tv.common.utils.PlayerHelper;
import com.obvivex.tv.entities.NewsVideoInfo;

/** 点击区域 - 播放新闻视频 */
class HotNewsItemClickListener implements AdapterView.OnItemClickListener {
    final ChannelHotNewsOrSportsFragment owner;

    HotNewsItemClickListener(ChannelHotNewsOrSportsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The cast expects the adapter's items to be NewsVideoInfo; any other type throws
        // ClassCastException.
        NewsVideoInfo videoInfo = (NewsVideoInfo) parent.getItemAtPosition(position);
        PlayerHelper.startNewsVideoPlayer(owner.newsVideos, videoInfo, position, false, true, owner.context);
    }
}
