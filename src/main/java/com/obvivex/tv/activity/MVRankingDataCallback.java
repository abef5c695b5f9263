/*
 * Merges a ranking-list data load into the activity: the first result becomes pageInfo and later
 * results append their music lists. On a refresh it also reads the total record count to set the
 * right arrow and rebuilds the adapter. It then shows the empty state when there is no music and
 * returns the pager to currentPage.
 */
package com.obvivex.tv.activity;

import android.text.TextUtils;
import android.view.View;

import com.obvivex.tv.callback.ObjectStatusListener;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.entities.VideoBasePageInfo;

class MVRankingDataCallback implements ObjectStatusListener{

	final MVRankingListActivity activity;
	/**
	 * true for loads that rebuild the adapter and page arrows; MVRankingKeyListener passes false
	 * for appended pages.
	 */
	private final boolean refresh;
	MVRankingDataCallback(MVRankingListActivity activity,boolean refresh){
		this.activity=activity;
		this.refresh=refresh;
	}
	
	@Override
	public void onBack(Object object) {
		// A null result means the load failed and shows state 3 on a refresh; a failed later page
		// keeps the loaded list.
		if (object!=null){
			Logger2.debug(MVRankingListActivity.TAG, "loadData succ !");
			activity.showState(1);
			// pageInfo is replaced only when none is held, so a refresh appends to an existing
			// list unless pageInfo was cleared first.
			if(activity.pageInfo==null){
				activity.pageInfo=(VideoBasePageInfo) object;
			}else{
				VideoBasePageInfo temp=(VideoBasePageInfo) object;
				if(temp.musicsInfo!=null && temp.musicsInfo.size()>0){
					activity.pageInfo.musicsInfo.addAll(temp.musicsInfo);
				}
			}
			if(refresh){
				if(!TextUtils.isEmpty(activity.pageInfo.totalrecords)){
					try {
						activity.dataSize=Integer.parseInt(activity.pageInfo.totalrecords);
						// The arrow shows when integer division by 6 exceeds 1: 13 records give 2
						// and show it, while 11 give 1 and hide it.
						if(activity.dataSize/6>1){
							activity.arrowRight.setVisibility(View.VISIBLE);
						}else{
							activity.arrowRight.setVisibility(View.INVISIBLE);
						}
					} catch (NumberFormatException e) {
						e.printStackTrace();
					}
				}
				activity.initAdapter3();
				if(activity.pageInfo==null||activity.pageInfo.musicsInfo==null||activity.pageInfo.musicsInfo.size()<=0){
					activity.showState(4);
				}
				activity.viewPager.setCurrentItem(activity.currentPage);
			}
		}else if(refresh){
			activity.showState(3);
		}
	}

}
