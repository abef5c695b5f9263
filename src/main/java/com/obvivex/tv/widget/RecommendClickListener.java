package com.obvivex.tv.widget;

import android.view.View;

import com.obvivex.tv.entities.VideoBasePageInfo;

/**
 * 当前条目的点击事件
 *
 * @ClassName: RecommendClickListener
 * @PackageName: com.obvivex.tv.widget
 */
class RecommendClickListener implements View.OnClickListener {

    final HorizontalScrollRecommendListView owner;

    RecommendClickListener(HorizontalScrollRecommendListView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {

        RecommendHolder currentHolder = (RecommendHolder) v.getTag();

        VideoBasePageInfo.VideoBaseInfo data = (VideoBasePageInfo.VideoBaseInfo) currentHolder
                .itemView.getTag();
        // >>>>>>>>>>>>>>>>>>>>>>>>>>>> 接口返回当前Bean
        if (owner.itemClickListener != null) {
            // The selected holder is replaced only when a callback is set, so without one a click
            // changes no state.
            owner.itemClickListener.OnBack(data);
            // >>>>>>>>>>>>>>>>>>>>>>>>>>>> 赋值当前选中条目
            owner.selectedHolder = currentHolder;
        }

    }
}
