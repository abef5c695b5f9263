/*
 * Stores the child channel list that the activity returns for the PLACE type in the static map
 * shared through ToolUtils.
 */
package com.obvivex.tv.fragment;

import com.obvivex.tv.activity.ChildListListener;
import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.tv.entities.ChannelClassifyEpgInfo.ChildChannel;

import java.util.ArrayList;

/**
 * PLACE 类型子频道列表数据回调：存入缓存。
 */
class HomeOnlineChannelCallback implements ChildListListener {
    final HomeOnlineChannelLoadRunnable parent;
    HomeOnlineChannelCallback(HomeOnlineChannelLoadRunnable parent) { this.parent = parent; }

    @Override
    public void getChildListListener(ArrayList<ChildChannel> childList) {
        // The list is stored as received under the key "PLACE", replacing any earlier entry for
        // that key.
        ToolUtils.childChannelListMap.put("PLACE", childList);
    }
}
