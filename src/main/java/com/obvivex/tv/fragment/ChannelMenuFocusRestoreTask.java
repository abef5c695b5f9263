/*
 * Posted by ChannelKeyListener 500 ms after a column 4 key, to restore the channel grid's
 * focusability in key and touch mode.
 */
package com.obvivex.tv.fragment;

class ChannelMenuFocusRestoreTask implements Runnable
{
    final ChannelKeyListener parentListener;

    ChannelMenuFocusRestoreTask(ChannelKeyListener parent)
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
