/*
 * Reacts to the channel fragment's left menu. A finished filter click is forwarded to the
 * fragment's onItemFocusChanged. Choosing a list item switches the channel through a delayed
 * handler message while grid focus is blocked. The other menu callbacks do nothing.
 */
package com.obvivex.tv.fragment;

import android.os.Handler;
import android.view.View;

import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.widget.MenuLayoutListener;

public class ChannelMenuLayoutListener implements MenuLayoutListener
{
    final ChannelFragment fragment;

    public ChannelMenuLayoutListener(ChannelFragment channelFragment)
    {
        this.fragment = channelFragment;
    }

    @Override
    public void onFilterLayout(View menu, boolean done, boolean left)
    {
    }

    @Override
    public void onFilterOnClick(View menu, boolean done)
    {
        if (done)
        {
            fragment.onItemFocusChanged(menu, done);
        }
    }

    @Override
    public void onMenuList(View menu, boolean done, boolean left)
    {
    }

    @Override
    public void onSearchLayout(View menu, boolean done, boolean left)
    {
    }

    @Override
    public void onItemListSelected(String channelId)
    {
        Logger2.d(ChannelFragment.TAG2, "leftMenuLayoutLintener - onItemListSelected : " + channelId);
        // The grid cannot take focus until ChannelMenuSelectRefocusTask runs 500 ms later.
        fragment.gridView.setFocusable(false);
        fragment.gridView.setFocusableInTouchMode(false);
        // Any pending message 18 is dropped before a new one is queued, so quick successive
        // selections leave only one message. It is sent 500 ms after the latest selection, after
        // channelId has been updated.
        fragment.handler.removeMessages(18);
        fragment.channelId = channelId;
        fragment.handler.sendEmptyMessageDelayed(18, 500);
        Handler handler = new Handler();
        handler.postDelayed(new ChannelMenuSelectRefocusTask(this), 500);
    }
}
