/*
 * Saves the whole collect list from a loaded page into the local collect database. A null result
 * is ignored; otherwise the DAO instance is stored on the activity before the bulk add.
 */
package com.obvivex.tv.activity;

import com.obvivex.tv.callback.ObjectStatusListener;
import com.obvivex.tv.database.MVCollectDao;
import com.obvivex.tv.entities.VideoBasePageInfo;

/**
 * 把返回的收藏列表全部存入本地收藏
 */
class CollectListCallback implements ObjectStatusListener{
	
	final MVMainActivity activity;
	
	CollectListCallback(MVMainActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onBack(Object obj) {
		VideoBasePageInfo videoBasePageInfo = (VideoBasePageInfo) obj;
		if(videoBasePageInfo != null){
			activity.dbHelper = MVCollectDao.getIntance(activity);
			activity.dbHelper.addMVCollectAll(videoBasePageInfo.collectList);
		}
	}
}
