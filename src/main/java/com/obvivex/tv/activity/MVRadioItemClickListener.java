/*
 * Handles the adapter's item click callback for the MV radio list. It marks the clicked position
 * as selected and loads the first page of that tag's value, without touching the focus visuals.
 */
package com.obvivex.tv.activity;

import android.view.View;

import com.obvivex.tv.adapter.OnMVRadioItemClickListener;
import com.obvivex.tv.entities.FeatureThrTagInfo;

class MVRadioItemClickListener implements OnMVRadioItemClickListener{

	final MVRadioActivity activity;
	MVRadioItemClickListener(MVRadioActivity activity){
		this.activity=activity;
	}
	
	
	@Override
	public void onMVRadioItemClick(View view, int position) {
		activity.gridAdapter.setCurSelectedItem(position);
		// Each element of featureContents must be a FeatureThrTagInfo for this cast.
		FeatureThrTagInfo info=(FeatureThrTagInfo) activity.featureContents.get(position);
		activity.loadFirstPage(info.value);
	}

}
