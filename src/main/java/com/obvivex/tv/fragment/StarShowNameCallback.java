package com.obvivex.tv.fragment;

import com.obvivex.tv.callback.StringResultListener;

class StarShowNameCallback implements StringResultListener {
    final VideoDetailsStarShowFragment fragment;

    StarShowNameCallback(VideoDetailsStarShowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void back(String result) {

        // A null result always passes, so a null name still reschedules loading.
        if (fragment.currentStar == null || result == null || !fragment.currentStar.equals(result)) {

            fragment.reelReloadPending = true;

            fragment.currentStar = result;

            // Removing MSG_STAR_DETAIL before posting it again means fast changes of star trigger a
            // single load 400 ms after the last one.
            fragment.handler.removeMessages(VideoDetailsStarShowFragment.MSG_STAR_DETAIL);
            fragment.handler.sendEmptyMessageDelayed(VideoDetailsStarShowFragment.MSG_STAR_DETAIL, 400);
        }
    }
}
