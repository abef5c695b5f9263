package com.obvivex.tv.activity;

import com.obvivex.tv.entities.VideoBasePageInfo;
import com.obvivex.tv.callback.ObjectStatusListener;

/**
 * A first page replaces musicList and caches pageInfo under cacheKey only once. Later pages append
 * and clear the isLoadingMore flag.
 */
class MVFilterDataCallback implements ObjectStatusListener {

	final MVFilterActivity activity;
	private final boolean firstPage;
	
	MVFilterDataCallback(MVFilterActivity activity, boolean firstPage) {
		this.activity = activity;
		this.firstPage = firstPage;
	}

	@Override
	public void onBack(Object obj) {
		if(obj!=null){
			activity.pageInfo = (VideoBasePageInfo)obj;
			// A null or empty item list shows the empty state 4 and leaves musicList as it was.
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
				activity.updateViewState(4);
			} 
		}else{
			// A null result shows the error state 3.
			activity.updateViewState(3);
		}
	}

}
