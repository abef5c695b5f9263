/*
 * Fills the info/joy left menu from the feature-tag map entry for the fragment's typeCode, then
 * gives the menu focus.
 */
package com.obvivex.tv.fragment;

import com.obvivex.tv.callback.EntityMapBackListener;
import com.obvivex.tv.entities.FeatureSecTagInfo;
import com.obvivex.tv.entities.FeatureTagInfo;

import java.util.List;
import java.util.Map;

class InfoJoyMenuDataCallback implements EntityMapBackListener {
    final ChannelInfoAndJoyFragment owner;

    InfoJoyMenuDataCallback(ChannelInfoAndJoyFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onBack(boolean flag, Map<String, FeatureTagInfo> data) {
        // Each failure case ends in view state 3: a false flag, a null or empty map, no entry for
        // typeCode, or an entry with no second-level contents.
        if (flag && data != null && !data.isEmpty()) {
            FeatureTagInfo featureTagInfo = data.get(owner.typeCode);
            if (featureTagInfo != null) {
                List<FeatureSecTagInfo> featureSecTagInfos = featureTagInfo.featureContents;
                if (featureSecTagInfos != null && featureSecTagInfos.size() > 0) {
                    // The channel value is set before the menu data, and focus is requested only
                    // after the menu has its items.
                    owner.leftMenu.setRecChannelValue(owner.sourceTag);
                    owner.leftMenu.setMenuData(featureTagInfo.featureContents);
                    owner.leftMenu.requestMenuFocus();
                } else {
                    owner.setViewState(3);
                }
            } else {
                owner.setViewState(3);
            }
        } else {
            owner.setViewState(3);
        }
    }
}
