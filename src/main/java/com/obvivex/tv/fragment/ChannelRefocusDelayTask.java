/*
 * Runnable that makes the channel fragment's grid focusable again in key and touch mode when it
 * runs.
 */
package com.obvivex.tv.fragment;

class ChannelRefocusDelayTask implements Runnable
{
    final ChannelFragment fragment;

    ChannelRefocusDelayTask(ChannelFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void run()
    {
        fragment.gridView.setFocusable(true);
        fragment.gridView.setFocusableInTouchMode(true);
    }
}
