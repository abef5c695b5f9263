/*
 * Maps direction codes from the drama list onto the fragment's focus. Direction 2 releases focus,
 * direction 3 requests it, and any other code is ignored.
 */
package com.obvivex.tv.fragment;

import android.view.View;

import com.obvivex.tv.callback.DirectionKeyListener;

class DramaKeyListener implements DirectionKeyListener {

    final VideoDetailsDramaFragment fragment;
    
    DramaKeyListener(VideoDetailsDramaFragment videodetailsdramafragment) {
        super();
        fragment = videodetailsdramafragment;
    }

    public void onKey(int direction) {
        if (direction == 2) {
            fragment.releaseFocus();
        } else if (direction == 3){
            fragment.requestFocus();
        }
    }

    /**
     * The position and page-count callbacks have empty bodies, so only onKey has any effect.
     */
    public void onKeyForPosition(View view, int position, int direction) {
    }

    public void onKeyForPosition(int position, int direction) {
    }

    public void onPageCount(int count, int count_) {
    }
}
