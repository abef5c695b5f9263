/*
 * Fills the topic menu from feature tag data. The entry for the fragment's classId must exist and
 * have at least one child; the menu then gets the source value and that child list, and takes
 * focus. A false flag, a null or empty map, a missing entry or an empty child list all show state
 * 3.
 */
package com.obvivex.tv.fragment;

import com.obvivex.tv.entities.FeatureSecTagInfo;
import com.obvivex.tv.entities.FeatureTagInfo;
import com.obvivex.tv.callback.EntityMapBackListener;

import java.util.List;
import java.util.Map;

/**
 * 专题特性标签数据回调：设置菜单数据并让菜单获得焦点，没有数据时切换显示状态。
 */
class TopicFeatureCallback implements EntityMapBackListener {
    final ChannelTopicFragment fragment;
    TopicFeatureCallback(ChannelTopicFragment fragment) { this.fragment = fragment; }

    @Override
    public void onBack(boolean flag, Map<String, FeatureTagInfo> featureTagInfo) {
        if (flag && featureTagInfo != null && !featureTagInfo.isEmpty()) {
            FeatureTagInfo entity = featureTagInfo.get(fragment.classId);
            if (entity != null) {
                List<FeatureSecTagInfo> children = entity.featureContents;
                if (children != null && children.size() > 0) {
                    // The source value is set before the menu data, and focus is requested only
                    // after the data is in place.
                    fragment.leftMenuLayout.setRecChannelValue(fragment.sourceExtra);
                    fragment.leftMenuLayout.setMenuData(entity.featureContents);
                    fragment.leftMenuLayout.requestMenuFocus();
                } else {
                    fragment.showState(3);
                }
            } else {
                fragment.showState(3);
            }
        } else {
            fragment.showState(3);
        }
    }
}
