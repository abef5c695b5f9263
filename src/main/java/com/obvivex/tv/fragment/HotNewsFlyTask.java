/*
 * Sizes the grid's flying focus effect from the logo of the first visible child. It does nothing
 * when the grid has no children or that child has no tag. A non-null tag must be a
 * MediaItemViewHolder.
 */
package com.obvivex.tv.fragment;

import android.view.View;

import com.obvivex.tv.widget.MediaItemViewHolder;

class HotNewsFlyTask implements Runnable
{
    final ChannelHotNewsOrSportsFragment hotNewsFragment;

    HotNewsFlyTask(ChannelHotNewsOrSportsFragment fragment)
    {
        hotNewsFragment = fragment;
    }

    @Override
    public void run()
    {
        if (hotNewsFragment.gridView.getChildCount() > 0)
        {
            View view = hotNewsFragment.gridView.getChildAt(0);
            Object tag = view.getTag();
            if (null != tag)
            {
                MediaItemViewHolder holder = (MediaItemViewHolder) tag;
                hotNewsFragment.gridView.setFlyWidthAndHeight(holder.logo);
            }
        }
    }
}
