/*
 * Runnable that asks the hot-news grid for focus when it runs, for use as a delayed post.
 */
package com.obvivex.tv.fragment;

class HotNewsRequestFocusTask implements Runnable
{
    final ChannelHotNewsOrSportsFragment hotNewsFragment;

    HotNewsRequestFocusTask(ChannelHotNewsOrSportsFragment fragment)
    {
        hotNewsFragment = fragment;
    }

    @Override
    public void run()
    {
        hotNewsFragment.gridView.requestFocus();
    }
}
