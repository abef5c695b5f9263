/*
 * Keeps the views of one MvGridAdapter cell; on each bind, the operation layout is shown or hidden
 * according to MVCollectActivity.ISEDIT.
 */
package com.obvivex.tv.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MvGridViewHolder {
    public ImageView mPosterIv;
    public ImageView mosterSubtIv;
    public LinearLayout mPosterOperatLayout;
    public TextView mTitleTv;
    final MvGridAdapter adapter;

    public MvGridViewHolder(MvGridAdapter adapter) {
        this.adapter = adapter;
    }
}
