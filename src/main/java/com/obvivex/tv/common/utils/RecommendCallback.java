/*
 * Stores a non-empty list of recommended videos through RecommendDao and closes its database
 * helper afterwards; null or empty results are ignored.
 */
package com.obvivex.tv.common.utils;

import android.content.Context;

import com.obvivex.tv.callback.VideoBasePageReplyListener;
import com.obvivex.tv.database.RecommendDao;
import com.obvivex.tv.entities.VideoBasePageInfo;

class RecommendCallback implements VideoBasePageReplyListener {

	private final Context context;

	RecommendCallback(Context contextSrc) {

		this.context = contextSrc;
	}

	@Override
	public void back(VideoBasePageInfo videoBasePageInfo) {

		// Both the page and its videoBaseInfo list must be non-null, with at least one entry,
		// before the DAO is opened.
		if (null != videoBasePageInfo && null != videoBasePageInfo.videoBaseInfo && videoBasePageInfo.videoBaseInfo.size() >0) {

			RecommendDao recommendDao = RecommendDao.getIntance(context);
			recommendDao.addAllRecomendData(videoBasePageInfo.videoBaseInfo);
			recommendDao.closeDBHelper();
		}

	}
}
