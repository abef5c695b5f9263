/*
 * Runnable that makes the hot-news fragment's left menu visible again when it runs, for use as a
 * delayed post.
 */
package com.obvivex.tv.fragment;

import android.view.View;

class HotNewsShowTask implements Runnable
{
    final ChannelHotNewsOrSportsFragment hotNewsFragment;

    HotNewsShowTask(ChannelHotNewsOrSportsFragment fragment)
    {
        hotNewsFragment = fragment;
    }

    @Override
    public void run()
    {
        hotNewsFragment.leftMenu.setVisibility(View.VISIBLE);
    }
}
