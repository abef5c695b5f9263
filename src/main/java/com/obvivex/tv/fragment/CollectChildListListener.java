/*
 * Links a loaded child channel list back to the collect fragment: when the list arrives, the
 * channel and type captured by the handler are played through the handler's fragment.
 */
package com.obvivex.tv.fragment;

import java.util.ArrayList;

import com.obvivex.tv.activity.ChildListListener;
import com.obvivex.tv.entities.Channel;
import com.obvivex.tv.entities.ChannelClassifyEpgInfo.ChildChannel;

class CollectChildListListener implements ChildListListener {
    private final Channel channel;
    private final String type;
    final CollectItemHandler handler;

    CollectChildListListener(CollectItemHandler handler, Channel channel, String type) {
        this.handler = handler;
        this.channel = channel;
        this.type = type;
    }

    @Override
    public void getChildListListener(ArrayList<ChildChannel> result) {
        handler.fragment.playChannel(channel, result, type);
    }
}
