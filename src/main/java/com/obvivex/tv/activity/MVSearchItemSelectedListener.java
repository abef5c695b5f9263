/*
 * Updates the search page number to match each newly selected grid position;
 * MVSearchFocusChangeListener resets it to 0 when the grid loses focus.
 */
package com.obvivex.tv.activity;

import android.view.View;
import android.widget.AdapterView;

import com.obvivex.tv.widget.LateralGridSelectCallback;

class MVSearchItemSelectedListener implements LateralGridSelectCallback{

	final MVSearchActivity activity;
	MVSearchItemSelectedListener(MVSearchActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onItemSelected(AdapterView<?> arg0, View view, int position,long arg3) {
		activity.updatePageNo(position);
	}

}
