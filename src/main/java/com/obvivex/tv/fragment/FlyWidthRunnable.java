/*
 * Sizes the star grid's fly effect to the logo view of the first child's MediaItemViewHolder.
 */
package com.obvivex.tv.fragment;

import android.view.View;

import com.obvivex.tv.widget.MediaItemViewHolder;

class FlyWidthRunnable implements Runnable {
    final StarDetailsVideosFragment fragment;

    FlyWidthRunnable(StarDetailsVideosFragment StarDetailsVideosFragment) {
        super();
        fragment = StarDetailsVideosFragment;
    }

    public void run() {
        // Does nothing while the grid has no children or the first child has no holder tag.
        if (fragment.gridView.getChildCount() > 0) {
            View view = fragment.gridView.getChildAt(0);
            // The cast throws ClassCastException if the first child's tag is of another type.
            MediaItemViewHolder mediaitemviewholder = (MediaItemViewHolder) view.getTag();
            if (mediaitemviewholder != null) {
                fragment.gridView.setFlyWidthAndHeight(mediaitemviewholder.logo);
            }
        }
    }
}
