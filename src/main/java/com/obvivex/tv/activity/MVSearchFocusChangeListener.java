/*
 * Shows the search grid's flying focus effect while the grid has focus. When focus leaves, it
 * hides the effect and resets the page number to 0.
 */
package com.obvivex.tv.activity;

import android.os.Build;
import android.view.View;

class MVSearchFocusChangeListener implements View.OnFocusChangeListener{

	final MVSearchActivity activity;
	MVSearchFocusChangeListener(MVSearchActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onFocusChange(View arg0, boolean hasFocus) {
		if(hasFocus){
			// The effect is shown only on API level 11 or later, but it is hidden on every
			// version.
			if (Build.VERSION.SDK_INT >= 11) {
				activity.gridView.setEffectFlyVisible(View.VISIBLE);
			}
		}else{
			activity.updatePageNo(0);
			activity.gridView.setEffectFlyVisible(View.GONE);
		}
	}

}
