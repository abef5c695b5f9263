package com.obvivex.tv.activity;

import java.util.List;

import com.obvivex.tv.callback.ObjectStatusListener;

/**
 * 放所有筛选条件到缓存列表中
 */
class FilterTagsCallback implements ObjectStatusListener{
	/**
	 * Caches all filter conditions and marks the second of the two startup loads as done.
	 */
	final MVMainActivity activity;
	
	 FilterTagsCallback(MVMainActivity activity){
		this.activity = activity;
	}
	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public void onBack(Object obj) {
		MVMainActivity.mvFilterTagsListCache = (List)obj;
		activity.filterTagsLoaded = true;
		// The dialog is dismissed only when the tag load has already set featureTagsLoaded.
		if(activity.featureTagsLoaded){
			activity.progressDialog.dismiss();
		}
	}
}
