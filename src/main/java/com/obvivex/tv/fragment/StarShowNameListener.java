package com.obvivex.tv.fragment;

import com.obvivex.tv.callback.StringOnBackListener;

class StarShowNameListener implements StringOnBackListener {
    final VideoDetailsStarShowFragment fragment;

    StarShowNameListener(VideoDetailsStarShowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void OnBack(String name) {
        // currentStar.equals(name) means a repeat of the same name does nothing; the 400 ms
        // delayed MSG_STAR_DETAIL merges quick changes into one load.
        if (fragment.currentStar == null || !fragment.currentStar.equals(name)) {
            fragment.currentStar = name;
            fragment.handler.removeMessages(VideoDetailsStarShowFragment.MSG_STAR_DETAIL);
            fragment.handler.sendEmptyMessageDelayed(VideoDetailsStarShowFragment.MSG_STAR_DETAIL, 400);
        }
    }
}
