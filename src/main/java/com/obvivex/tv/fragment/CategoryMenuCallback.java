/*
 * Fills the category fragment's left menu from a classify map, using the entry stored under the
 * fragment's classId. The menu is fed only when the map is cached and non-empty and its entry has
 * a non-empty content list; every other case, including a non-cached reply, shows state 3.
 */
package com.obvivex.tv.fragment;

import com.obvivex.tv.callback.EntityMapBackListener;
import com.obvivex.tv.entities.FeatureSecTagInfo;
import com.obvivex.tv.entities.FeatureTagInfo;

import java.util.List;
import java.util.Map;

class CategoryMenuCallback implements EntityMapBackListener {
	final ChannelCategoryFragment fragment;

	CategoryMenuCallback(ChannelCategoryFragment n) {
		fragment = n;
	}

	@Override
	public void onBack(boolean isCache,
			Map<String, FeatureTagInfo> videoClassifyMap) {
		// Each branch that finds no usable data sets this flag, so every failure path ends in the
		// same single state change.
		boolean isfalst = false;
		if (isCache && videoClassifyMap != null && !videoClassifyMap.isEmpty()) {
			FeatureTagInfo videoClassify = videoClassifyMap.get(fragment.classId);
			if (videoClassify != null) {
				List<FeatureSecTagInfo> list = videoClassify.featureContents;
				if (list != null && list.size() > 0) {
					fragment.leftMenuLayout.setRecChannelValue(fragment.sourceExtra);
					fragment.leftMenuLayout.setMenuData(videoClassify.featureContents);
					fragment.leftMenuLayout.requestMenuFocus();
				} else {
					isfalst = true;
				}
			} else {
				isfalst = true;
			}
		} else {
			isfalst = true;
		}
		if (isfalst) {
			fragment.showState(3);
		}
	}
}
