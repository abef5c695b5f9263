/*
 * Switches the ranking list to a tab's column on focus. It maps the tab index to a columnType,
 * restarts a 500 ms delayed load message and records the index as loadedPage. On focus loss it
 * recolors the tabs to mark loadedPage.
 */
package com.obvivex.tv.activity;

import android.view.View;

import com.obvivex.tv.common.utils.Logger2;

class MVRankingNavFocusListener implements View.OnFocusChangeListener{

	final MVRankingListActivity activity;
	private int index;
	public MVRankingNavFocusListener(MVRankingListActivity activity, int index) {
		this.activity=activity;
		this.index = index;
	}
	
	@Override
	public void onFocusChange(View view, boolean hasFocus) {
		if (hasFocus) {
			Logger2.debug(MVRankingListActivity.TAG, "OnNavFocusChangeListener - onFocusChange >> index"+ index);
			activity.updateTabColor(-1);
			// Refocusing the tab that is already loaded changes no column and schedules no load.
			if (index != activity.loadedPage) {
				switch (index) {
				case 0:
					activity.columnType = "内地";
					break;
				case 1:
					activity.columnType = "港台";
					break;
				case 2:
					activity.columnType = "欧美";
					break;
				case 3:
					activity.columnType = "韩国";
					break;
				case 4:
					activity.columnType = "日本";
					break;
				}
				// Removing pending messages first means that quick moves across tabs load only the
				// column reached last, 500 ms after the last move. An index outside 0 to 4 keeps
				// the previous columnType but still schedules a load.
				activity.handler.removeMessages(MVRankingListActivity.MSG_LOAD_DATA);
				activity.handler.sendEmptyMessageDelayed(MVRankingListActivity.MSG_LOAD_DATA, 500L);
			}
			activity.loadedPage = index;
		} else {
			activity.updateTabColor(activity.loadedPage);
		}
	}

}
