/*
 * Handles clicks in the rank grid, which is read as rows of five cells. A cell in the first column
 * opens a channel screen with that row's full rank list, and every other cell opens details for
 * the clicked video.
 */
package com.obvivex.tv.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.obvivex.tv.R;
import com.obvivex.tv.activity.ChannelActivity;
import com.obvivex.tv.activity.VideoDetailsActivity;
import com.obvivex.tv.common.utils.ToastUtil;
import com.obvivex.tv.entities.VideoBasePageInfo.VideoBaseInfo;

import java.io.Serializable;
import java.util.HashMap;

/**
 * 榜单网格项点击：第 0 列为关联入口（跳转 ChannelActivity），其余列展示视频详情。
 */
class TopRankItemClickListener implements AdapterView.OnItemClickListener {
    final ChannelTopRankFragment fragment;
    TopRankItemClickListener(ChannelTopRankFragment fragment) { this.fragment = fragment; }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Example: position 12 gives col 2 and row 2, a video cell; position 10 gives col 0 and
        // row 2, the entry cell of that row.
        int col = position % 5;
        int row = position / 5;
        if (col == 0) {
            // 关联入口
            Intent intent = new Intent();
            intent.setClass(fragment.getActivity(), com.obvivex.tv.activity.ChannelActivity.class);
            String[] titles = fragment.getActivity().getResources().getStringArray(R.array.channel_top_rank_child_title);
            // The tab's cached map is looked up by the type code of the selected menu position. It
            // must already be in rankCache, and the row then picks the rank code, title and icon.
            HashMap cacheData = (HashMap) fragment.rankCache.get(ChannelTopRankFragment.typeCodes[fragment.leftMenuLayout.getSelectedPosition()]);
            intent.putExtra("categoryPosition", 17);
            intent.putExtra("videoBasePageInfo", (Serializable) cacheData.get(ChannelTopRankFragment.rankCodes[row]));
            intent.putExtra("title", titles[row]);
            intent.putExtra("logo", ChannelTopRankFragment.rankIcons[row]);
            fragment.startActivity(intent);
        } else {
            // 打开视频详情页，没有 classId 时提示无数据
            VideoBaseInfo info = fragment.pageInfo.videoBaseInfo.get(position);
            if (info != null) {
                // A null or empty classId shows the no-data toast instead of opening details.
                if (info.classId == null || "".equals(info.classId)) {
                    ToastUtil.toastLong(fragment.getActivity(), fragment.getResources().getString(R.string.no_data));
                } else {
                    Intent intent = new Intent(fragment.getActivity(), VideoDetailsActivity.class);
                    intent.putExtra("video_base_info", info);
                    fragment.startActivity(intent);
                }
            }
        }
    }
}
