/*
 * Callback that receives a boolean and a map from String keys to FeatureTagInfo values.
 */
package com.obvivex.tv.callback;

import com.obvivex.tv.entities.FeatureTagInfo;

import java.util.Map;

public interface EntityMapBackListener {
	void onBack(boolean objectBoolean, Map<String, FeatureTagInfo> tagInfoMap);
}
