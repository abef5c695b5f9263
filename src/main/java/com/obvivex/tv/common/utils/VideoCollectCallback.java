/*
 * Saves the collected-video list from a finished collect task into VideoCollectDao, then closes
 * the database helper.
 */
package com.obvivex.tv.common.utils;

import android.content.Context;

import com.obvivex.tv.callback.ObjectStatusListener;
import com.obvivex.tv.database.VideoCollectDao;
import com.obvivex.tv.entities.VideoBasePageInfo;

class VideoCollectCallback implements ObjectStatusListener {

	private final Context context;

	VideoCollectCallback(Context contextSrc) {

		this.context = contextSrc;
	}

	@Override
	public void onBack(Object result) {

		// The result must be a VideoBasePageInfo or null; any other type throws ClassCastException
		// before the null check.
		VideoBasePageInfo videoBasePageInfo = (VideoBasePageInfo)result;

		if (null != videoBasePageInfo) {

			VideoCollectDao videoCollectDao = VideoCollectDao.getIntance(context);
			videoCollectDao.addVideoCollectAll(videoBasePageInfo.collectList);
			videoCollectDao.closeDBHelper();
		}
	}

}
