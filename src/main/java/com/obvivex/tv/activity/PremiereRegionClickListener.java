package com.obvivex.tv.activity;

import android.view.View;

/**
 * A click on a region tab does what gaining focus does, by running a new focus listener for the
 * same index with hasFocus true.
 */
class PremiereRegionClickListener implements View.OnClickListener{

	final MVPremiereActivity activity;
	private int index;

	public PremiereRegionClickListener(MVPremiereActivity activity,int index) {
		this.activity = activity;
		this.index = index;
	}

	@Override
	public void onClick(View v) {
		 new PremiereRegionFocusListener(activity, index).onFocusChange(v, true);
	}

}
