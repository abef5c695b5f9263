/*
 * Applies player events to the MV radio screen. The collect icon follows the collected state, and
 * a track change records the new music and index and resets progress. A mode change sets
 * singleLoop, swaps the mode icon and shows a toast. Duration updates go to the loading progress
 * bar.
 */
package com.obvivex.tv.activity;

import com.obvivex.tv.R;
import com.obvivex.tv.callback.BackPlayerListener;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.common.utils.ToastUtil;
import com.obvivex.tv.entities.MusicInfo;

class MVRadioPlayerCallback implements BackPlayerListener{

	final MVRadioActivity activity;
	MVRadioPlayerCallback(MVRadioActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void backPlayerCollect(boolean isCollect) {
		// Chooses the selected or unselected collect drawable from isCollect.
		if(isCollect){
			activity.collectButton.setImageDrawable(activity.activity.getResources().getDrawable(R.drawable.mv_radio_collect_selected));
		}else{
			activity.collectButton.setImageDrawable(activity.activity.getResources().getDrawable(R.drawable.mv_radio_collect_unselected));
		}
	}

	@Override
	public void backPlayerNext(boolean is, MusicInfo music, int poi) {
		// When is is false the event is ignored entirely.
		if(is){
			Logger2.info("播放下一首："+music.title);
			activity.resetProgress();
			// currentMusic and playIndex change only when rightTopText exists and music is
			// non-null.
			if(activity.rightTopText!=null && music!=null){
				activity.currentMusic=music;
				activity.playIndex=poi;
				activity.rightTopText.setText(music.title);
				// The collect icon keeps its state while singleLoop is set and is reset to
				// unselected otherwise.
				if(!activity.singleLoop){
					activity.collectButton.setImageDrawable(activity.activity.getResources().getDrawable(R.drawable.mv_radio_collect_unselected));
				}
			}
		}
	}

	@Override
	public void backPlayerMode(boolean loog) {
		// MVRadioButtonClickListener reads singleLoop to pick its next setLooping argument, so
		// storing the player's mode here keeps that toggle in step.
		activity.singleLoop=loog;
		Logger2.info("MVPlayImpl ** mLoog:"+activity.singleLoop);
		if(activity.singleLoop){
			activity.randomButton.setImageDrawable(activity.activity.getResources().getDrawable(R.drawable.mv_radio_single_unselected));
			ToastUtil.toastLong(activity.activity, "已设置单曲循环");
		}else{
			activity.randomButton.setImageDrawable(activity.activity.getResources().getDrawable(R.drawable.mv_radio_order_unselected));
			ToastUtil.toastLong(activity.activity, "已取消单曲循环");
		}
	}

	@Override
	public void backPlayerGetDurrection(int value) {
		// value is passed to the progress bar unchanged, with no scaling.
		if(activity.loadingProgress!=null){
			activity.loadingProgress.setProgress(value);
		}
	}

}
