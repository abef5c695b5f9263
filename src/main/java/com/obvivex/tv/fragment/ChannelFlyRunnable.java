/*
 * Sizes the channel grid's fly image to the first child's logo; it is skipped when the grid is
 * empty or that child carries no MediaItemViewHolder tag.
 */
package com.obvivex.tv.fragment;

import com.obvivex.tv.widget.MediaItemViewHolder;

class ChannelFlyRunnable implements Runnable {
	final ChannelFragment fragment;
	
	ChannelFlyRunnable(ChannelFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void run() {
		if (fragment.gridView.getChildCount() > 0) {
			MediaItemViewHolder tag = (MediaItemViewHolder) fragment.gridView
					.getChildAt(0).getTag();
			if (tag != null) {
				fragment.gridView.setFlyWidthAndHeight(tag.logo);
			}
		}

	}
}
