package com.obvivex.tv.activity;

import java.util.Map;

import com.obvivex.tv.callback.EntityMapBackListener;
import com.obvivex.tv.entities.FeatureTagInfo;

/**
 * Stores the FeatureTagInfo for its key in the shared static map and marks feature tags loaded.
 * The progress dialog is dismissed here only if filter tags are already loaded; the filter
 * callback makes the mirror check, so whichever finishes second dismisses it.
 */
class TagsLoadCallback implements EntityMapBackListener{
	final MVMainActivity activity;
	private final String key;
	
	
	TagsLoadCallback(MVMainActivity activity, String key){
		this.activity = activity;
		this.key = key;
	}
	@Override
	public void onBack(boolean isSucced,Map<String, FeatureTagInfo> obj) {
		
		// Failed, null or empty results leave the cache and the featureTagsLoaded flag unchanged.
		if(isSucced && obj!=null && !obj.isEmpty()){
			// If the map lacks this key, null is cached and the flag is still set.
			FeatureTagInfo featureTagInfo = obj.get(key);
			MVMainActivity.mvTagsCacheMap.put(key,featureTagInfo); 
			activity.featureTagsLoaded = true;
			if(activity.filterTagsLoaded){
				activity.progressDialog.dismiss();
			}
		}
	}
	
}
