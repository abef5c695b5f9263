/*
 * Moves the MV radio grid's focus visuals as the selection changes. While playRequested is set,
 * the selected item's focus image replaces focusPoster. The focus-out animation runs on the old
 * focusView before the focus-in animation runs on the new view.
 */
package com.obvivex.tv.activity;

import android.view.View;
import android.widget.AdapterView;

import com.obvivex.tv.widget.MediaItemViewHolder;

class MVRadioItemSelectedListener implements AdapterView.OnItemSelectedListener{

	final MVRadioActivity activity;
	MVRadioItemSelectedListener(MVRadioActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onItemSelected(AdapterView<?> arg0, View view,
			int position, long id) {
		MediaItemViewHolder holder=(MediaItemViewHolder) view.getTag();
		// When playRequested is false, the new item's image is only hidden and the old focusPoster
		// reference is kept.
		if(activity.playRequested){
			if(activity.focusPoster!=null){
				activity.focusPoster.setVisibility(View.GONE);
			}
			holder.tagFocusImage.setVisibility(View.VISIBLE);
			activity.focusPoster=holder.tagFocusImage;
		}else{
			holder.tagFocusImage.setVisibility(View.GONE);
		}
		
		// Animates the old cell out before the new one in, then records the new view so the next
		// selection can undo it.
		if(activity.focusView!=null){
			activity.showLooseFocusAinimation(activity.focusView);
		}
		
		if(view!=null){
			activity.showOnFocusAnimation(view);
			activity.focusView=view;
		}
		
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

}
