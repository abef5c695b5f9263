/*
 * Tracks the selected grid cell. The old cell is scaled down, and the new one is scaled up only
 * while the grid itself has focus. The page indicator is updated from the position and
 * totalrecords.
 */
package com.obvivex.tv.activity;

import android.view.View;
import android.widget.AdapterView;

class MVFilterItemSelectedListener implements AdapterView.OnItemSelectedListener {

	final MVFilterActivity activity;
	
	MVFilterItemSelectedListener(MVFilterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view,
			int position, long id) {
		
		if (activity.focusedView != null) {
			activity.scaleDown(activity.focusedView);
		}
		if (view != null && activity.gridView.isFocused()) {
			activity.scaleUp(view);
		}
		activity.focusedView = view;
		
		// A null pageInfo or a non-numeric totalrecords throws here; the error is swallowed and
		// the indicator stays as it was.
		try {
			activity.updatePageIndicator(position, Integer.parseInt(activity.pageInfo.totalrecords));
		} catch (Exception e) {
			
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		
	}

}
