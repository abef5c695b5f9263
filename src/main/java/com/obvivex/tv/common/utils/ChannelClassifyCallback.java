/*
 * Receives a channel classify list, publishes it to the shared ToolUtils.channelClassifyList and
 * asks the fragment's small play window to reload from it. A null or empty list is replaced by the
 * copy saved on the device, read through ToolUtils.getChannelClassifyEpgFromLocal.
 */
package com.obvivex.tv.common.utils;

import android.app.Activity;

import com.obvivex.tv.callback.ChannelClassifyListListener;
import com.obvivex.tv.entities.ChannelClassifyInfo;
import com.obvivex.tv.fragment.HomeOnlineFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores the channel classify list, falling back to the locally saved one when none was loaded.
 */
public class ChannelClassifyCallback implements ChannelClassifyListListener
{
    private final HomeOnlineFragment fragment;
    private final Activity activity;

    public ChannelClassifyCallback(HomeOnlineFragment fragment, Activity activity)
    {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public void back(List<ChannelClassifyInfo> channelClassifyInfoList)
    {
        // A null list or one of size 0 counts as a failed load; if the local copy is also null or
        // empty, the shared list keeps its earlier value and no refresh is triggered.
        if (channelClassifyInfoList == null || channelClassifyInfoList.size() <= 0)
        {
            ArrayList<ChannelClassifyInfo> localList = ToolUtils.getChannelClassifyEpgFromLocal(activity);
            if (localList != null && localList.size() > 0)
            {
                ToolUtils.channelClassifyList = localList;
                // The shared list is assigned before the refresh, and the refresh is skipped when
                // the fragment or its small window is null.
                if (fragment != null && fragment.onLiveSmallPlayWindow != null)
                {
                    fragment.onLiveSmallPlayWindow.initSmallWindowData();
                }
            }
        } else
        {
            ToolUtils.channelClassifyList = channelClassifyInfoList;
            if (fragment != null && fragment.onLiveSmallPlayWindow != null)
            {
                fragment.onLiveSmallPlayWindow.initSmallWindowData();
            }
        }
    }
}
