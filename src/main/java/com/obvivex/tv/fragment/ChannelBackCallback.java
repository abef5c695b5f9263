/*
 * After the channel request returns, logs the response if there is one, clears every cached page,
 * sets hasError and reloads the current channel with refresh set to true.
 */
package com.obvivex.tv.fragment;

import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.entities.ApiResponse;
import com.obvivex.tv.callback.EntityAckListener;

class ChannelBackCallback implements EntityAckListener
{
    final ChannelFragment fragment;

    ChannelBackCallback(ChannelFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void back(ApiResponse response)
    {
        if (null != response)
        {
            Logger2.d("behavior", response.toString());
        }
        fragment.pageInfoCache.clear();
        fragment.hasError = true;
        fragment.loadChannelData(fragment.channelId, true);
    }
}
