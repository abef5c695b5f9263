/*
 * On a down key press from a ranking tab, recolors the tabs to mark loadedPage. The event is never
 * consumed, so normal focus movement still happens.
 */
package com.obvivex.tv.activity;

import android.view.KeyEvent;
import android.view.View;

import com.obvivex.tv.common.utils.Logger2;

class MVRankingNavKeyListener implements View.OnKeyListener{

	final MVRankingListActivity activity;
	MVRankingNavKeyListener(MVRankingListActivity activity){
		this.activity=activity;
	}
	
	@Override
	public boolean onKey(View view, int keyCode, KeyEvent event) {
		// Only the press half of the key is handled, so the release does not recolor a second
		// time.
		if (KeyEvent.KEYCODE_DPAD_DOWN == keyCode&& event.getAction() == KeyEvent.ACTION_DOWN) { 
			Logger2.debug(MVRankingListActivity.TAG,"OnNavKeyListener -- onKey index : "+ activity.loadedPage);
			activity.updateTabColor(activity.loadedPage);
		}
		return false;
	}

}
