/*
 * On the key press callback, moves focus to the first result, but only while the result grid is
 * shown.
 */
package com.obvivex.tv.activity;

import com.obvivex.tv.widget.KeyPressListener;

class MVSearchKeyCallback implements KeyPressListener{

	final MVSearchActivity activity;
	MVSearchKeyCallback(MVSearchActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void key() {
		if(activity.gridView.isShown()){
			activity.gridView.setSelection(0);
			activity.gridView.requestFocus();
		}
	}

}
