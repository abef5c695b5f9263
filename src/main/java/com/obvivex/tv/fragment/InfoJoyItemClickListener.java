/*
 * Starts the news player for the clicked info/joy item, passing the fragment's newsVideos list,
 * the clicked item and its position.
 */
package com.obvivex.tv.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.obvivex.tv.common.utils.PlayerHelper;
import com.obvivex.tv.entities.NewsVideoInfo;

class InfoJoyItemClickListener implements AdapterView.OnItemClickListener {
    final ChannelInfoAndJoyFragment owner;

    InfoJoyItemClickListener(ChannelInfoAndJoyFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NewsVideoInfo videoInfo = (NewsVideoInfo) parent.getItemAtPosition(position);
        // The player context comes from getActivity(), which is null while the fragment is not
        // attached.
        PlayerHelper.startNewsVideoPlayer(owner.newsVideos, videoInfo, position, false, true, owner.getActivity());
    }
}
