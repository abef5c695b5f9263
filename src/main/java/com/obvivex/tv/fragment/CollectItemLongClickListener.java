/*
 * Long-pressing a collected channel opens the details screen for the program it is airing now: the
 * EPG entry flagged now is looked up and its class and video ids travel in a VideoBaseInfo intent
 * extra.
 */
package com.obvivex.tv.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.obvivex.tv.activity.VideoDetailsActivity;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.common.utils.ToastUtil;
import com.obvivex.tv.entities.Channel;
import com.obvivex.tv.entities.ChannelEpgItem;
import com.obvivex.tv.entities.VideoBasePageInfo.VideoBaseInfo;

class CollectItemLongClickListener implements android.widget.AdapterView.OnItemLongClickListener {
    final ChannelCollectItemFragment fragment;

    CollectItemLongClickListener(ChannelCollectItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view,
                                   int position, long id) {
        Channel channel = fragment.channelItems.get(position);
        VideoBaseInfo videoBaseInfo = new VideoBaseInfo();
        ChannelEpgItem channelEpgItem = null;

        // Takes the first entry whose now field equals "true", ignoring case; any later match is
        // skipped by the break.
        for (ChannelEpgItem channelEpg : channel.epgList) {
            if ("true".equalsIgnoreCase(channelEpg.now)) {
                channelEpgItem = channelEpg;
                break;
            }
        }

        // With no current entry or an empty videoId, a short toast is shown and no screen opens.
        if (channelEpgItem != null && !TextUtils.isEmpty(channelEpgItem.videoId)) {
            Intent intent = new Intent(fragment.getActivity(), VideoDetailsActivity.class);
            videoBaseInfo.classId = channelEpgItem.classId;
            videoBaseInfo.videoId = channelEpgItem.videoId;
            videoBaseInfo.id = channelEpgItem.videoId;
            intent.putExtra("video_base_info", videoBaseInfo);
            fragment.startActivity(intent);
        } else {
            ToastUtil.toastShort(fragment.activity, "该节目暂无点播");
        }
        // Logged in both branches; when no screen opened, both ids are still unset.
        Logger2.debug("ChannelCollectionFragment", "classId:" + videoBaseInfo.classId + "---------videoId:" + videoBaseInfo.videoId);
        // Returning false reports the long press as not consumed, whether or not a screen was
        // opened.
        return false;
    }
}
