/*
 * Receives a loaded page from a data request, stores it on the MV radio activity as pageInfo and
 * hands it to applyPageData to refresh the screen.
 */
package com.obvivex.tv.activity;

import com.obvivex.tv.callback.ObjectStatusListener;
import com.obvivex.tv.entities.VideoBasePageInfo;

class MVRadioDataCallback implements ObjectStatusListener{

	final MVRadioActivity activity;
	MVRadioDataCallback(MVRadioActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onBack(Object object) {
		// Any object that is not a VideoBasePageInfo throws ClassCastException here.
		activity.pageInfo=(VideoBasePageInfo) object;
		activity.applyPageData(activity.pageInfo);
	}

}
