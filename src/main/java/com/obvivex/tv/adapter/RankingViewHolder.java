/*
 * Caches the five views of one ranking cell so that MvRankingAdapter looks them up only when it
 * inflates the cell.
 */
package com.obvivex.tv.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class RankingViewHolder {
    public ImageView mPosterIv, mPosterSubtIv, mRankingSubtIv;
    public TextView mTitleTv, mArtistNameTv;
    final MvRankingAdapter adapter;

    public RankingViewHolder(MvRankingAdapter adapter) {
        this.adapter = adapter;
    }
}
