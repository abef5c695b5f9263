/*
 * Tracks whether the MV radio grid holds focus. On a gain or loss it shows or hides the current
 * focus poster and runs the matching focus animation on focusView. It also sets playRequested,
 * which the grid item listeners read.
 */
package com.obvivex.tv.activity;

import android.view.View;

class MVRadioFocusChangeListener implements View.OnFocusChangeListener{

	final MVRadioActivity activity;
	  MVRadioFocusChangeListener(MVRadioActivity activity){
		  this.activity=activity;
	  }
	  
	@Override
	public void onFocusChange(View view, boolean hasFocus) {
		if(hasFocus){
			if(activity.focusView!=null && activity.focusPoster!=null){
				activity.focusPoster.setVisibility(View.VISIBLE);
				activity.showOnFocusAnimation(activity.focusView);
			}
			// playRequested is set even when focusView or focusPoster is null, so the flag follows
			// focus alone.
			activity.playRequested=true;
		}else{
			if(activity.focusView!=null && activity.focusPoster!=null){
				activity.focusPoster.setVisibility(View.GONE);
				activity.showLooseFocusAinimation(activity.focusView);
			}
			activity.playRequested=false;
		}
	}

}
