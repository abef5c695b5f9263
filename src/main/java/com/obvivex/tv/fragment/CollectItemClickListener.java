/*
 * On a grid click, takes the Channel from the adapter and the TvChannel from sortEntities at the
 * same position and asks the fragment to play the pair.
 */
package com.obvivex.tv.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.obvivex.tv.entities.Channel;
import com.obvivex.tv.entities.TvChannel;

class CollectItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final ChannelCollectItemFragment fragment;

    CollectItemClickListener(ChannelCollectItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        Channel entry = (Channel) parent.getItemAtPosition(position);
        // Assumes sortEntities is ordered like the adapter; a shorter list throws
        // IndexOutOfBoundsException here.
        TvChannel entry2 = fragment.sortEntities.get(position);
        fragment.playChannelEntry(entry, entry2);
    }
}
