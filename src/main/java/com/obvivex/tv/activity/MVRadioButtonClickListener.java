/*
 * Routes clicks from the MV radio control buttons to the owning activity by view id: play the
 * current track, flip single-track looping, toggle collect, or skip forward.
 */
package com.obvivex.tv.activity;

import android.view.View;

import com.obvivex.tv.R;

class MVRadioButtonClickListener implements View.OnClickListener{

	final MVRadioActivity activity;
	MVRadioButtonClickListener(MVRadioActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.mv_radio_max:
			activity.playCurrent();
			break;
		case R.id.mv_radio_random:
			// Flips the loop mode by passing the opposite of the current singleLoop flag to
			// setLooping.
			if(activity.singleLoop){
				activity.setLooping(false);
			}else{
				activity.setLooping(true);
			}
			break;
		case R.id.mv_radio_collect:
			activity.toggleCollect();
			break;
		case R.id.mv_radio_forward:
			activity.doPlayNext();
			// After skipping, the collect icon is reset to its unselected drawable.
			activity.collectButton.setImageDrawable(activity.activity.getResources().getDrawable(R.drawable.mv_radio_collect_unselected));
			break;
		default:
			break;
		}
	}

}
