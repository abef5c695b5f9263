package com.obvivex.tv.activity;

import com.obvivex.tv.callback.ObjectStatusListener;
import com.obvivex.tv.entities.VideoBasePageInfo;

/**
 * Stores the result as the activity's pageInfo, a null result included, then fills the music views
 * from it.
 */
class VideoInfoCallback implements ObjectStatusListener{
	final MVMainActivity activity;
	
	 VideoInfoCallback(MVMainActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onBack(Object obj) {
		activity.pageInfo = (VideoBasePageInfo) obj;
		activity.fillMusicViews();
	}
}
