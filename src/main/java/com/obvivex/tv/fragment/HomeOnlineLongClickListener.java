/*
 * Opens the details screen when the online item at the position fixed at construction is
 * long-pressed. The item's fields are copied into a new VideoBaseInfo that goes into the intent.
 */
package com.obvivex.tv.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.obvivex.tv.activity.VideoDetailsActivity;
import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.tv.entities.VideoBasePageInfo.OnLineInfo;
import com.obvivex.tv.entities.VideoBasePageInfo.VideoBaseInfo;

/**
 * 长按条目时打开对应视频的详情页。
 */
class HomeOnlineLongClickListener implements View.OnLongClickListener {
    final HomeOnlineFragment fragment;
    private final int position;
    HomeOnlineLongClickListener(HomeOnlineFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View view) {
        // Positions past the end of the shared online list do nothing, which covers a list that is
        // shorter than the listener expects.
        if (position < ToolUtils.homeOnlineInfo.size()) {
            OnLineInfo onLineInfo = ToolUtils.homeOnlineInfo.get(position);
            VideoBaseInfo videoBaseInfo = new VideoBaseInfo();
            videoBaseInfo.bpic = onLineInfo.bpic;
            videoBaseInfo.classId = onLineInfo.classId;
            videoBaseInfo.desc = onLineInfo.desc;
            // Both id and videoId take the online item's videoId.
            videoBaseInfo.id = onLineInfo.videoId;
            videoBaseInfo.videoId = onLineInfo.videoId;
            videoBaseInfo.imageLink = onLineInfo.imageLink;
            videoBaseInfo.lpic = onLineInfo.lpic;
            videoBaseInfo.mpic = onLineInfo.mpic;
            videoBaseInfo.title = onLineInfo.title;
            // Without a videoId no screen opens. Otherwise the shared drama page map is cleared
            // first, and the details activity starts for a result with request code 3 and the
            // online_to_details flag set.
            if (!TextUtils.isEmpty(onLineInfo.videoId)) {
                ToolUtils.hashMapDramaPageInfo.clear();
                Intent intent = new Intent(fragment.getActivity(), VideoDetailsActivity.class);
                intent.putExtra("video_base_info", videoBaseInfo);
                intent.putExtra("online_to_details", true);
                fragment.getActivity().startActivityForResult(intent, 3);
            }
        }
        // Returns false in every case, so the long press is not reported as consumed.
        return false;
    }
}
