/*
 * Handles a chosen item in the star's video reel: an item of type More opens the star details
 * screen for currentStar with column type star, and any other item, null included, goes to
 * jumpToDetail.
 */
package com.obvivex.tv.fragment;

import android.content.Intent;

import com.obvivex.tv.activity.StarDetailsActivity;
import com.obvivex.tv.callback.VideoBaseOnBackListener;
import com.obvivex.tv.entities.VideoBasePageInfo.VideoBaseInfo;

class StarShowItemCallback implements VideoBaseOnBackListener {
    final VideoDetailsStarShowFragment fragment;

    StarShowItemCallback(VideoDetailsStarShowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void OnBack(VideoBaseInfo info) {
        if (info != null && info.type != null && "More".equals(info.type)) {
            Intent it = new Intent(fragment.activity, StarDetailsActivity.class);
            it.putExtra("star_name", fragment.currentStar);
            it.putExtra("columntype", "star");
            fragment.startActivity(it);
        } else {
            fragment.jumpToDetail(info);
        }
    }
}
