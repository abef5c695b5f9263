/*
 * Runnable that restores the hot-news grid's focusability in both key and touch mode, for use as a
 * delayed post.
 */
package com.obvivex.tv.fragment;

class HotNewsFocusEnableTask implements Runnable
{
    final ChannelHotNewsOrSportsFragment hotNewsFragment;

    HotNewsFocusEnableTask(ChannelHotNewsOrSportsFragment fragment)
    {
        hotNewsFragment = fragment;
    }

    @Override
    public void run()
    {
        hotNewsFragment.gridView.setFocusable(true);
        hotNewsFragment.gridView.setFocusableInTouchMode(true);
    }
}
