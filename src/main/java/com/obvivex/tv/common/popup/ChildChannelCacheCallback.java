/*
 * Caches the child channel list delivered for one channel id in the shared
 * ToolUtils.childChannelListMap, keeping the first non-null list stored for that id.
 */
package com.obvivex.tv.common.popup;

import com.obvivex.tv.callback.ChildChannelListListener;
import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.tv.entities.ChannelClassifyEpgInfo;

import java.util.ArrayList;
import java.util.List;

class ChildChannelCacheCallback implements ChildChannelListListener {
    final SmallWindowController player;
    private final String channelId;

    ChildChannelCacheCallback(SmallWindowController player, String channelId) {
        this.player = player;
        this.channelId = channelId;
    }

    @Override
    public void back(List<ChannelClassifyEpgInfo.ChildChannel> childList) {
        // A null list or an id already present leaves the map untouched, so later deliveries never
        // replace the cached list.
        if (childList != null && !ToolUtils.childChannelListMap.containsKey(channelId)) {
            ArrayList<ChannelClassifyEpgInfo.ChildChannel> listData = new ArrayList<ChannelClassifyEpgInfo.ChildChannel>();
            // The map gets a new ArrayList holding the same elements, not the caller's list
            // object.
            listData.addAll(childList);
            ToolUtils.childChannelListMap.put(channelId, listData);
        }
    }
}
