/*
 * Sizes the fly effect to the first child's logo and then requests grid focus. Both happen only
 * when the grid has a child with a non-null view-holder tag.
 */
package com.obvivex.tv.fragment;

import com.obvivex.tv.widget.MediaItemViewHolder;

class ThirdLogoRunnable implements Runnable {
    final ChannelThirdFragment owner;

    ThirdLogoRunnable(ChannelThirdFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.gridView.getChildCount() > 0) {
            MediaItemViewHolder holder = (MediaItemViewHolder) owner.gridView.getChildAt(0).getTag();
            if (holder != null) {
                owner.gridView.setFlyWidthAndHeight(holder.logo);
                owner.gridView.requestFocus();
            }
        }
    }
}
