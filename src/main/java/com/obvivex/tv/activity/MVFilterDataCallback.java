package com.obvivex.tv.activity;

import com.obvivex.tv.entities.VideoBasePageInfo;
import com.obvivex.tv.callback.ObjectStatusListener;

/**
 * A first page replaces musicList and caches pageInfo under its query's key only once. Later pages append
 * and clear the isLoadingMore flag. A reply to an older query than the latest (cacheKey) is dropped.
 */
class MVFilterDataCallback implements ObjectStatusListener {

	final MVFilterActivity activity;
	private final boolean firstPage;
	private final String key;
	
	MVFilterDataCallback(MVFilterActivity activity, boolean firstPage, String key) {
		this.activity = activity;
		this.firstPage = firstPage;
		this.key = key;
	}

	@Override
	public void onBack(Object obj) {
		if (!key.equals(activity.cacheKey)) {
			if (!firstPage) {
				activity.isLoadingMore = false;
			}
			return;
		}
		if(obj!=null){
			activity.pageInfo = (VideoBasePageInfo)obj;
			// A null or empty item list leaves musicList as it was; the first page then shows the
			// empty state 4.
			if(activity.pageInfo.musicsInfo!=null&&(activity.pageInfo.musicsInfo.size()>0)){
				if (firstPage) {
					activity.musicList.clear();
					activity.musicList.addAll(activity.pageInfo.musicsInfo);
					if (!activity.pageCache.containsKey(activity.cacheKey)) {
						activity.pageCache.put(activity.cacheKey, activity.pageInfo);
					}
					try {
						activity.updatePageIndicator(0, Integer.parseInt(activity.pageInfo.totalrecords));
					} catch (Exception e) {
						
					}
				} else {
					activity.isLoadingMore=false;
					activity.musicList.addAll(activity.pageInfo.musicsInfo);
				}
				activity.setGridData(activity.musicList);
				activity.updateViewState(1);
			}else{
				if (!firstPage) {
					activity.isLoadingMore = false;
				} else {
					activity.updateViewState(4);
				}
			} 
		}else{
			// A null result shows the error state 3 for the first page; a later page keeps the
			// loaded list.
			if (!firstPage) {
				activity.isLoadingMore = false;
			} else {
				activity.updateViewState(3);
			}
		}
	}

}
