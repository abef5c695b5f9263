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
            // 190 loads the actors from videoDetailInfo and marks the data as loaded.
            case 190:
                fragment.loadActors(fragment.videoDetailInfo);
                fragment.dataLoaded = true;    //标识已加载数据
                break;
            // 191 shows currentStar and fetches that star's videos; the name callbacks post it
            // after a delay.
            case 191:
                fragment.showStar(fragment.currentStar);
                fragment.loadStarVideos(fragment.currentStar);
                break;
            case 193:
                // 193 needs a non-null msg.obj; it only redraws the star, without loading videos.
                String name = msg.obj.toString();
                fragment.showStar(name);
                break;
            case 194:
                if (fragment.activity != null) {
                    fragment.activity.isPagerScrolling = false;
                    fragment.activity.isScrolling = false;
                }
                break;
            case 195:
                // 195 may come before reelListView exists, hence the null check.
                if (fragment.reelListView != null) {
                    fragment.reelListView.setRequestDefaultFocus();
                }
                break;
            default:
                break;
        }
    }
}
