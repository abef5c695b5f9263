/*
 * Handles the result of a concert page load by merging the reply's items into the shared pageInfo.
 * For the first page, it also sizes the adapter, page counter and right arrow from totalrecords.
 * After every successful reply, it fetches the fragments at the current pager item and its
 * neighbours and calls initDatas on each, so those pages pick up the new items.
 */
package com.obvivex.tv.activity;

import android.text.TextUtils;
import android.view.View;

import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.entities.MusicInfo;
import com.obvivex.tv.entities.VideoBasePageInfo;
import com.obvivex.tv.fragment.MVConcertFragment;
import com.obvivex.tv.callback.ObjectIndexListener;

import java.util.List;

class MVConcertDataCallback implements ObjectIndexListener {

	final MVConcertActivity activity;
	private final boolean firstPage;
	
	MVConcertDataCallback(MVConcertActivity activity, boolean firstPage) {
		this.activity = activity;
		this.firstPage = firstPage;
	}

	@Override
	public void onBack(Object obj, int pageNo) {
		if (obj != null) {
			Logger2.debug(MVConcertActivity.logTag, "loadData succ !");
			activity.showPageState(1);
			// The first successful reply becomes pageInfo. Later replies append their non-empty
			// item lists to it.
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
	            		activity.position = Integer.parseInt(activity.pageInfo.totalrecords);
	            		activity.adapter.setDataSize(activity.position);
						// The counter starts at index 0, with the adapter's count read after the
						// data size is set.
						activity.setCount(0, activity.adapter.getCount());
						// Integer division by 10: 19 records hides the right arrow, and 20 or more
						// records show it.
						if ((activity.position / 10) > 1) {
							activity.arrowRight.setVisibility(View.VISIBLE);
						} else {
							activity.arrowRight.setVisibility(View.INVISIBLE);
						}
	            	} catch (NumberFormatException e) {
	            		e.printStackTrace();
	            	}
				}
				if (activity.pageInfo == null || activity.pageInfo.musicsInfo == null
						|| activity.pageInfo.musicsInfo.size() <= 0) {
					activity.showPageState(4);
				}
				activity.adapter.notifyDataSetChanged();
				activity.viewPager.requestFocus();
			}
			int cur = activity.viewPager.getCurrentItem();
			final MVConcertFragment svf = (MVConcertFragment) activity.adapter.instantiateItem(activity.viewPager, activity.viewPager.getCurrentItem());
			if (svf != null) {
				svf.initDatas();
			}
			
	    	// Neighbours are refreshed only if they exist: item 0 has no left neighbour, and item
	    	// count - 1 has no right one.
	    	if (cur > 0) {
	    		final MVConcertFragment svf2 = (MVConcertFragment) activity.adapter.instantiateItem(activity.viewPager, cur - 1);
	    		if (svf2 != null) {
	    			svf2.initDatas();
	    		}
	    	}
	    	
	    	if (cur < activity.adapter.getCount() - 1) {
	    		final MVConcertFragment svf3 = (MVConcertFragment) activity.adapter.instantiateItem(activity.viewPager, cur + 1);
	    		if (svf3 != null) {
	    			svf3.initDatas();
	    		}
	    	}
		} else {
			// A null result for the first page shows the error state 3; a failed next page keeps
			// the loaded pages and is asked for again at the next prefetch.
			if (firstPage) {
				activity.showPageState(3);
			} else {
				activity.requestPage = pageNo - 1;
			}
		}
	}

}
