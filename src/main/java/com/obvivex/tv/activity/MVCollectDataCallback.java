/*
 * Handles the result of loading the collect list. Each reply's items are merged into the
 * activity's shared pageInfo. For the first page only, the adapter is sized from the total record
 * count, and the right arrow, empty state and pager focus are set.
 */
package com.obvivex.tv.activity;

import android.text.TextUtils;
import android.view.View;

import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.entities.MusicInfo;
import com.obvivex.tv.entities.VideoBasePageInfo;
import com.obvivex.tv.callback.ObjectStatusListener;

import java.util.List;

class MVCollectDataCallback implements ObjectStatusListener {

	final MVCollectActivity activity;
	private final boolean firstPage;
	
	MVCollectDataCallback(MVCollectActivity activity, boolean firstPage) {
		this.activity = activity;
		this.firstPage = firstPage;
	}

	@Override
	public void onBack(Object obj) {
		// A null result is treated as a load failure; for the first page the page shows state 3
		// and editing is turned off, while a later page keeps the loaded list.
		if (obj != null) {
			Logger2.debug(MVCollectActivity.logTag, "loadData succ !");
			activity.showPageState(1);
			// The first successful reply becomes pageInfo. Later replies append their non-empty
			// musicsInfo to it, so items build up in load order.
			if (activity.pageInfo == null) {
				activity.pageInfo = (VideoBasePageInfo) obj;
			} else {
				List<MusicInfo> lists = ((VideoBasePageInfo) obj).musicsInfo;
				if (lists != null && lists.size() > 0)
					activity.pageInfo.musicsInfo.addAll(lists);
			}
			
			if (firstPage) {
				if (!TextUtils.isEmpty(activity.pageInfo.totalrecords)) {
	            	try {
	            		// A non-numeric totalrecords is caught below and leaves position, data
	            		// size and the arrow as they were.
	            		activity.position = Integer.parseInt(activity.pageInfo.totalrecords);
	            		activity.adapter.setDataSize(activity.position);
						// Integer division by 10: 19 records gives 1 and hides the arrow, 20
						// records gives 2 and shows it.
						if ((activity.position / 10) > 1) {
							activity.arrowRight.setVisibility(View.VISIBLE);
						} else {
							activity.arrowRight.setVisibility(View.INVISIBLE);
						}
	            	} catch (NumberFormatException e) {
	            		e.printStackTrace();
	            	}
				}
				// If no items are loaded, editing is turned off and state 4 is shown; the adapter
				// is still notified afterwards.
				if (activity.pageInfo == null || activity.pageInfo.musicsInfo == null
						|| activity.pageInfo.musicsInfo.size() <= 0) {
					activity.setEditStatus(false);
					activity.showPageState(4);
				}
				activity.adapter.notifyDataSetChanged();
				activity.viewPager.requestFocus();
			}
		} else if (firstPage) {
			activity.showPageState(3);
			activity.setEditStatus(false);
		}
	}

}
