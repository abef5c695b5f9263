package com.obvivex.tv.fragment;

import android.os.Handler;
import android.os.Message;

class StarShowHandler extends Handler {
    final VideoDetailsStarShowFragment fragment;

    StarShowHandler(VideoDetailsStarShowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // MSG_LOAD_STARS loads the actors from videoDetailInfo and marks the data as loaded.
            case VideoDetailsStarShowFragment.MSG_LOAD_STARS:
                fragment.loadActors(fragment.videoDetailInfo);
                fragment.dataLoaded = true;    //标识已加载数据
                break;
            // MSG_STAR_DETAIL shows currentStar and fetches that star's videos; the name callbacks
            // post it after a delay.
            case VideoDetailsStarShowFragment.MSG_STAR_DETAIL:
                fragment.showStar(fragment.currentStar);
                fragment.loadStarVideos(fragment.currentStar);
                break;
            case VideoDetailsStarShowFragment.MSG_SHOW_STAR:
                // MSG_SHOW_STAR needs a non-null msg.obj; it only redraws the star, without
                // loading videos.
                String name = msg.obj.toString();
                fragment.showStar(name);
                break;
            case VideoDetailsStarShowFragment.MSG_FOCUS_STAR:
                if (fragment.activity != null) {
                    fragment.activity.isPagerScrolling = false;
                    fragment.activity.isScrolling = false;
                }
                break;
            case VideoDetailsStarShowFragment.MSG_FOCUS_REEL:
                // MSG_FOCUS_REEL may come before reelListView exists, hence the null check.
                if (fragment.reelListView != null) {
                    fragment.reelListView.setRequestDefaultFocus();
                }
                break;
            default:
                break;
        }
    }
}
