/*
 * Runs a search from keyboard input. A non-empty condition becomes the keyword; input type 3 maps
 * to filter type 1 and other types pass through. The default-search flag is then cleared and the
 * first page loads; empty input is ignored.
 */
package com.obvivex.tv.activity;

import android.text.TextUtils;

import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.widget.InputBackListener;

class MVSearchKeyboardCallback implements InputBackListener{

	final MVSearchActivity activity;
	MVSearchKeyboardCallback(MVSearchActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void back(int inputT, String Conditions) {
		if (!TextUtils.isEmpty(Conditions)) {
			Logger2.debug(MVSearchActivity.TAG, "mvsearch searchKeyBoard-Back >> inputT :"
							+ inputT + " Conditions : " + Conditions);
			activity.keyword = Conditions;
			if(inputT==3){
				activity.filterType=1;
			}else{
				activity.filterType=inputT;
			}
			
			if (!activity.isSearching) {
				Logger2.debug(MVSearchActivity.TAG, "mvsearch:keyWordSearchFirst:"+activity.isSearching);
			}
			// Clearing isDefaultSearch enables MVSearchScrollListener, which loads further pages
			// and sets the arrow only when this flag is false.
			activity.isDefaultSearch = false;
			activity.loadVideoData(false, true, activity.filterType, Conditions);
		}
	}

}
