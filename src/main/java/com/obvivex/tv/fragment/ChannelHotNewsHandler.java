/*
 * Runs the deferred page load for the hot-news or sports fragment on this handler's looper.
 */
package com.obvivex.tv.fragment;

import android.os.Handler;
import android.os.Message;

class ChannelHotNewsHandler extends Handler
{
    final ChannelHotNewsOrSportsFragment hotNewsFragment;

    ChannelHotNewsHandler(ChannelHotNewsOrSportsFragment fragment)
    {
        hotNewsFragment = fragment;
    }

    @Override
    public void handleMessage(Message msg)
    {
        super.handleMessage(msg);
        switch (msg.what)
        {
        // For message 0, obj must hold a Boolean refresh flag. loadPage reads the fragment's
        // source, feature and category fields at delivery time, so any changes made while the
        // message waits are used.
        case 0:
            hotNewsFragment.updatePageText("");
            boolean refresh = (Boolean) msg.obj;
            hotNewsFragment.loadPage(refresh, hotNewsFragment.sourceType, hotNewsFragment.featureName,
                    hotNewsFragment.categoryId, hotNewsFragment.subCategoryId);
            break;
        }
    }
}
