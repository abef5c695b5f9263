/*
 * Handles a tap on an MV radio grid item. It moves the focus poster and focus animation to the
 * tapped cell, marks the cell as selected in the adapter, and loads the first page for the item's
 * tag value.
 */
package com.obvivex.tv.activity;

import android.view.View;
import android.widget.AdapterView;

import com.obvivex.tv.entities.FeatureThrTagInfo;
import com.obvivex.tv.widget.MediaItemViewHolder;

class MVRadioGridItemClickListener implements AdapterView.OnItemClickListener{

	final MVRadioActivity activity;
	MVRadioGridItemClickListener(MVRadioActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> arg0, View view, int position,long arg3) {
		// Re-shows the poster and focus animation on the previously focused cell first; both are
		// then moved to the tapped view below.
		if(activity.focusView!=null && activity.focusPoster!=null){
			activity.focusPoster.setVisibility(View.VISIBLE);
			activity.showOnFocusAnimation(activity.focusView);
		}
		
		// The item view's tag must be the MediaItemViewHolder that the adapter set.
		MediaItemViewHolder holder=(MediaItemViewHolder) view.getTag();
		// The tapped item's focus image becomes the visible poster only while the grid holds
		// focus. Otherwise that image is hidden and focusPoster stays on the old cell.
		if(activity.playRequested){
			if(activity.focusPoster!=null){
				activity.focusPoster.setVisibility(View.GONE);
			}
			holder.tagFocusImage.setVisibility(View.VISIBLE);
			activity.focusPoster=holder.tagFocusImage;
		}else{
			holder.tagFocusImage.setVisibility(View.GONE);
		}
		
		if(activity.focusView!=null){
			activity.showLooseFocusAinimation(activity.focusView);
		}
		
		if(view!=null){
			activity.showOnFocusAnimation(view);
			activity.focusView=view;
		}
		
		// position indexes featureContents directly, so featureContents must follow the adapter's
		// order.
		activity.gridAdapter.setCurSelectedItem(position);
		FeatureThrTagInfo info=(FeatureThrTagInfo) activity.featureContents.get(position);
		activity.loadFirstPage(info.value);
	}

}
