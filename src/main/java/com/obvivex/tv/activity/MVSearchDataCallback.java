/*
 * Applies a search result page to the MV search screen. Page 1 discards the old pageInfo, later
 * pages append their video and music lists, and the grid adapter receives the merged music list.
 * With clearList set it also keeps the grid unfocusable until a 500 ms re-enable, resets the page
 * number and requests grid focus. It then shows the empty state or, with autoPlay, selects item 0
 * after 200 ms. A null result shows the error state.
 */
package com.obvivex.tv.activity;

import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;

import com.obvivex.tv.R;
import com.obvivex.tv.callback.VideoBasePageReplyListener;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.entities.VideoBasePageInfo;

class MVSearchDataCallback implements VideoBasePageReplyListener{
	
	final MVSearchActivity activity;
	/**
	 * clearList enables the first-result handling below: the focus lock, page reset, empty state,
	 * autoPlay selection and focus request.
	 */
	private final boolean clearList;
	private final boolean autoPlay;
	MVSearchDataCallback(MVSearchActivity activity,boolean clearList,final boolean autoPlay){
		this.activity=activity;
		this.clearList=clearList;
		this.autoPlay=autoPlay;
	}

	@Override
	public void back(final VideoBasePageInfo basePageInfo) {
		activity.titleText.setText(R.string.search_tips_search_result);
		// Cleared before the result is checked, so a failed page does not block later next-page
		// loads.
		activity.loadingNextPage = false;
		if (activity.currentPage==1) {
			activity.pageInfo = null;
		}
		if (basePageInfo!=null) {
			activity.switchState(1);
			activity.totalCount = basePageInfo.totalrecords;
			if (activity.pageInfo == null) {
				activity.pageInfo = basePageInfo;
			} else {
				// Both lists of the held pageInfo are appended to, so they must be non-null when a
				// second page arrives.
				activity.pageInfo.videoBaseInfo.addAll(basePageInfo.videoBaseInfo);
				activity.pageInfo.musicsInfo.addAll(basePageInfo.musicsInfo);
			}
			if(clearList){
				activity.gridView.setFocusable(false);
				activity.gridView.setFocusableInTouchMode(false);
			}
			activity.resultAdapter.setData(activity.pageInfo.musicsInfo);

			// Focus is restored after 500 ms whether or not clearList disabled it.
			new Handler().postDelayed(new Runnable() {

				@Override
				public void run() {
					activity.gridView.setFocusable(true);
					activity.gridView.setFocusableInTouchMode(true);
				}
			}, 500L);
			if(clearList){
				activity.updatePageNo(0); 
			}
			if (clearList && (activity.pageInfo.musicsInfo==null || activity.pageInfo.musicsInfo.size()==0)) {
				activity.switchState(4);
			} else if(autoPlay && clearList && (activity.pageInfo.musicsInfo!=null && activity.pageInfo.musicsInfo.size()>0)){
				new Handler().postDelayed(new Runnable() {
					
					@Override
					public void run() {
						// Builds the adapter's view for item 0, reusing the first child, and
						// passes it to the grid's own selection listener as a selection of
						// position 0.
						View view = activity.gridView.getAdapter().getView(0,activity.gridView.getChildAt(0), activity.gridView);
						if (view!=null) {
							activity.gridView.requestFocus();
							AdapterView.OnItemSelectedListener selectionListener = activity.gridView.getOnItemSelectedListener();
							if (selectionListener!=null) {
								selectionListener.onItemSelected(activity.gridView,view , 0, 0);
							}
						}else{
							Logger2.debug(MVSearchActivity.TAG, "view is null");
						}
					}
				}, 200L);
			}
			
			if(clearList){
				activity.requestGridFocus();	
			}
		}else {
			// A null result shows state 3 and leaves pageInfo as it is; on page 1 it was already
			// cleared above.
			activity.switchState(3);
		}
	}
}
