/*
 * On a D-pad down press over a tab, highlights the stored tabIndex before focus leaves the tab
 * row; it returns false, so focus still moves as usual.
 */
package com.obvivex.tv.activity;

import android.view.KeyEvent;
import android.view.View;

import com.obvivex.tv.common.utils.Logger2;

class PremiereNavKeyListener implements View.OnKeyListener{
	
	final MVPremiereActivity activity;
	
	 PremiereNavKeyListener(MVPremiereActivity activity){
		this.activity = activity;
	}
	
	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		if(KeyEvent.KEYCODE_DPAD_DOWN == keyCode && 
				event.getAction() == KeyEvent.ACTION_DOWN){
			Logger2.debug(MVPremiereActivity.TAG, "OnNavKeyListener -- onKey index : " + activity.tabIndex);
			activity.highlightTab(activity.tabIndex);
		}
		return false;
	}
}
