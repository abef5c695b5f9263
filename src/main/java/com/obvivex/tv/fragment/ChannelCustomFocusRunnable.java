/*
 * Sizes the fly image to the first child's logo and then moves focus to the grid; neither step
 * happens if that child is missing or untagged.
 */
package com.obvivex.tv.fragment;

import com.obvivex.tv.widget.MediaItemViewHolder;

class ChannelCustomFocusRunnable implements Runnable {
	final ChannelCustomFragment fragment;
	
	ChannelCustomFocusRunnable(ChannelCustomFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void run() {
		if (fragment.gridView.getChildCount() > 0) {
			MediaItemViewHolder tag = (MediaItemViewHolder) fragment.gridView
					.getChildAt(0).getTag();
			if (tag != null) {
				fragment.gridView.setFlyWidthAndHeight(tag.logo);
				fragment.gridView.requestFocus();
			}
		}
	}
}
