/*
 * Reacts to direction keys from the star list: direction 2 calls setListViewDefaultFocus with
 * 100L, direction 4 shows the star panel, and the position and page callbacks do nothing.
 */
package com.obvivex.tv.fragment;

import android.view.View;

import com.obvivex.tv.callback.DirectionKeyListener;

class StarShowListKeyListener implements DirectionKeyListener {
    final VideoDetailsStarShowFragment fragment;

    StarShowListKeyListener(VideoDetailsStarShowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onKey(int direction) {
        if (direction == 2) {
            fragment.setListViewDefaultFocus(100L);
        } else if (direction == 4) {
            fragment.showStarPanel();
        }

    }

    @Override
    public void onKeyForPosition(int direction, int position) {

    }

    @Override
    public void onKeyForPosition(View view, int direction, int position) {

    }

    @Override
    public void onPageCount(int position, int direction) {

    }
}
