/*
 * Closes the loading dialog when a child channel list arrives, caches a copy in
 * ToolUtils.childChannelListMap under the channel key, and hands that copy to the listener.
 */
package com.obvivex.tv.common.utils;

import android.app.Dialog;

import com.obvivex.tv.activity.ChildListListener;
import com.obvivex.tv.callback.ChildChannelListListener;
import com.obvivex.tv.entities.ChannelClassifyEpgInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Caches the loaded child channel list per channel key and hands it to the listener.
 */
public class ChildListCallback implements ChildChannelListListener
{
    private final Dialog dialog;
    private final String channelKey;
    private final ChildListListener listener;

    public ChildListCallback(Dialog dialog, String channelKey, ChildListListener listener)
    {
        this.dialog = dialog;
        this.channelKey = channelKey;
        this.listener = listener;
    }

    @Override
    public void back(List<ChannelClassifyEpgInfo.ChildChannel> childChannelList)
    {
        // The dialog is made cancelable and closed for every result, including a null list.
        if (dialog != null)
        {
            dialog.setCancelable(true);
            dialog.dismiss();
        }
        if (childChannelList != null)
        {
            // When the key is already cached nothing is stored and the listener is not called; a
            // null list also reaches no listener.
            if (!ToolUtils.childChannelListMap.containsKey(channelKey))
            {
                // Copying keeps the cache apart from the list passed in, and the listener receives
                // the very object that was cached.
                ArrayList<ChannelClassifyEpgInfo.ChildChannel> cacheList = new ArrayList<>();
                cacheList.addAll(childChannelList);
                if (!ToolUtils.childChannelListMap.containsKey(channelKey))
                {
                    ToolUtils.childChannelListMap.put(channelKey, cacheList);
                }
                listener.getChildListListener(cacheList);
            }
        }
    }
}
