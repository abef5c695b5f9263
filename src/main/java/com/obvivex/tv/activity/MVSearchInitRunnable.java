/*
 * Starts the default MV search: it marks a search in progress, picks a filter type and keyword
 * from the stored "video.default_input" preference, and loads the first result page.
 */
package com.obvivex.tv.activity;

import android.text.TextUtils;

import com.obvivex.tv.common.utils.ToolUtils;

class MVSearchInitRunnable implements Runnable{

	final MVSearchActivity activity;
	MVSearchInitRunnable(MVSearchActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void run() {
		activity.isSearching = true;
		String defaultInput = ToolUtils.getSharedPreferences(activity, "video.default_input");
		// Values "0" to "3" each set a filter type and a fixed keyword. Any other non-empty value
		// leaves filterType and keyword unchanged, and an empty or absent preference is treated
		// like "0".
		if (!TextUtils.isEmpty(defaultInput)) {
			if ("0".equals(defaultInput)) {
				activity.filterType=0;
				activity.keyword = "76";
			} else if ("1".equals(defaultInput)) {
				activity.filterType=1;
				activity.keyword = "PM";
			} else if ("2".equals(defaultInput)) {
				activity.filterType=2;
				activity.keyword ="44";
			} else if ("3".equals(defaultInput)) {
				activity.filterType=3;
				activity.keyword = "PM";
			}
		} else {
			activity.filterType=0;
			activity.keyword = "76";
		}
		activity.loadVideoData(false,true,activity.filterType,activity.keyword);
	}

}
