/*
 * Runnable that re-enables key and touch focus on the channel fragment's grid when posted or run.
 */
package com.obvivex.tv.fragment;

class ChannelRefocusTask implements Runnable
{
    final ChannelFragment fragment;

    ChannelRefocusTask(ChannelFragment fragment)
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
