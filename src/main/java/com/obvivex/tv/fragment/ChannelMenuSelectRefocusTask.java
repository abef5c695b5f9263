/*
 * Posted 500 ms after a left-menu channel selection, to make the channel grid focusable again in
 * key and touch mode.
 */
package com.obvivex.tv.fragment;

class ChannelMenuSelectRefocusTask implements Runnable
{
    final ChannelMenuLayoutListener parentListener;

    ChannelMenuSelectRefocusTask(ChannelMenuLayoutListener parent)
    {
        this.parentListener = parent;
    }

    @Override
    public void run()
    {
        parentListener.fragment.gridView.setFocusable(true);
        parentListener.fragment.gridView.setFocusableInTouchMode(true);
    }
}
