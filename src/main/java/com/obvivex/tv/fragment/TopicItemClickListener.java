/*
 * Opens the screen for a clicked topic. An entry whose videoType and classId are both empty
 * strings starts a search by its title with column type star; any other entry opens topic details
 * with the entry itself.
 */
package com.obvivex.tv.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.obvivex.tv.activity.SearchActivity;
import com.obvivex.tv.activity.TopicDetailsActivity;
import com.obvivex.tv.entities.VideoBasePageInfo.Topic;
import com.obvivex.tv.entities.VideoBasePageInfo.VideoBaseInfo;

/**
 * 点击了某个主题项，根据 Topic 的 classId/type 判断类型：
 * - classId 和 type 均为空 → SearchActivity 搜索跳转（明星）
 * - 否则 → TopicDetailsActivity
 */
class TopicItemClickListener implements AdapterView.OnItemClickListener {
    final ChannelTopicFragment fragment;
    TopicItemClickListener(ChannelTopicFragment fragment) { this.fragment = fragment; }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VideoBaseInfo videoBase = (VideoBaseInfo) fragment.pageInfo.videoBaseInfo.get(position);
        // Every page entry is cast to Topic, so the page list must hold only Topic objects.
        Topic topic = (Topic) videoBase;
        // The test calls equals on the empty literal, so a null field counts as non-empty and
        // leads to topic details.
        if ("".equals(topic.videoType) && "".equals(topic.classId)) {
            Intent intent = new Intent(fragment.getActivity(), SearchActivity.class);
            intent.putExtra("search", videoBase.title);
            if ("".equals(topic.videoType) && "".equals(topic.classId)) {
                intent.putExtra("columnType", "star");
            }
            fragment.startActivity(intent);
        } else {
            Intent intent = new Intent(fragment.getActivity(), TopicDetailsActivity.class);
            intent.putExtra("intent_to_topdetails_baseinfo", videoBase);
            fragment.startActivity(intent);
        }
    }
}
