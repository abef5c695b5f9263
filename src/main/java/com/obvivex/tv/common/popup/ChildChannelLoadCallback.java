/*
 * Stores the first non-null child list for a channel id in ToolUtils.childChannelListMap and hands
 * that stored list to an optional listener. When nothing is stored, it re-enables the player's
 * small-window layout, which SmallWindowClickListener disables on click.
 */
package com.obvivex.tv.common.popup;

import com.obvivex.tv.activity.ChildListListener;
import com.obvivex.tv.callback.ChildChannelListListener;
import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.tv.entities.ChannelClassifyEpgInfo;

import java.util.ArrayList;
import java.util.List;

class ChildChannelLoadCallback implements ChildChannelListListener {
    final SmallWindowController player;
    private final String channelId;
    private final ChildListListener listCallback;

    ChildChannelLoadCallback(SmallWindowController player, String channelId, ChildListListener listCallback) {
        this.player = player;
        this.channelId = channelId;
        this.listCallback = listCallback;
    }

    @Override
    public void back(List<ChannelClassifyEpgInfo.ChildChannel> childList) {
        if (childList != null && !ToolUtils.childChannelListMap.containsKey(channelId)) {
            ArrayList<ChannelClassifyEpgInfo.ChildChannel> listData = new ArrayList<ChannelClassifyEpgInfo.ChildChannel>();
            listData.addAll(childList);
            ToolUtils.childChannelListMap.put(channelId, listData);

            if (listCallback != null) {
                // The listener receives the same list instance that was put in the map.
                listCallback.getChildListListener(listData);
            }
        } else {
            // Reached for a null list or an id already cached; the listener is not called then.
            player.smallWindowFrameLayout.setEnabled(true);
        }
    }
}
