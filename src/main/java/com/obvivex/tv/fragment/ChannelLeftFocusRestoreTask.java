/*
 * Posted by ChannelKeyListener 500 ms after a column 0 key, to make the channel grid focusable
 * again in key and touch mode.
 */
package com.obvivex.tv.fragment;

class ChannelLeftFocusRestoreTask implements Runnable
{
    final ChannelKeyListener parentListener;

    ChannelLeftFocusRestoreTask(ChannelKeyListener parent)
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
