package com.obvivex.tv.fragment;

import android.view.View;

import com.obvivex.tv.callback.DirectionKeyListener;

class StarShowPagerKeyListener implements DirectionKeyListener {
    final VideoDetailsStarShowFragment fragment;

    StarShowPagerKeyListener(VideoDetailsStarShowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onKey(int direction) {
        // Directions 2 and 4 open the star panel; direction 3 moves focus down into the reel list.
        if (direction == 2 || direction == 4) {
            fragment.showStarPanel();
        } else if (direction == 3) {
            // Focus moves only while the reel list is shown and no reload is pending; an empty or
            // hidden list keeps focus where it is.
            if (fragment.reelShown && (!fragment.reelReloadPending) && fragment.activity != null) {
                fragment.activity.isPagerFocus = false;
                if (fragment.reelListView.isShown() && fragment.reelListView.getCount() > 0) {
                    fragment.reelListView.setRequestDefaultFocus();
                }
            }
        }
    }

    @Override
    public void onKeyForPosition(int direction, int position) {

    }

    @Override
    public void onKeyForPosition(View view, int position, int direction) {

    }

    @Override
    public void onPageCount(int position, int direction) {

    }
}
