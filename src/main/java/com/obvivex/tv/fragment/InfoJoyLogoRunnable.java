/*
 * Sizes the grid's fly effect to the logo of the first visible child, read from that child's
 * view-holder tag. Nothing happens when the grid has no children or the tag is null.
 */
package com.obvivex.tv.fragment;

import com.obvivex.tv.widget.MediaItemViewHolder;

class InfoJoyLogoRunnable implements Runnable {
    final ChannelInfoAndJoyFragment owner;

    InfoJoyLogoRunnable(ChannelInfoAndJoyFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.gridView.getChildCount() > 0) {
            MediaItemViewHolder holder = (MediaItemViewHolder) owner.gridView.getChildAt(0).getTag();
            if (holder != null) {
                owner.gridView.setFlyWidthAndHeight(holder.logo);
            }
        }
    }
}
