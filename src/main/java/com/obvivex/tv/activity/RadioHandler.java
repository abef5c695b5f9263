/*
 * Plays radio entries and refreshes the background for the radio screen. For playback it takes the
 * entry at playIndex from playList, shows its title and sets the collect icon from collectManager.
 * The first time, it creates and attaches the player fragment; after that, it gives the existing
 * player the new entry and restarts it.
 */
package com.obvivex.tv.activity;

import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentTransaction;

import com.obvivex.tv.R;
import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.tv.common.utils.BackgroundManager;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.entities.MusicInfo;
import com.obvivex.tv.fragment.PlayerMVFragment;

/**
 * MSG_START_PLAYBACK plays the entry at playIndex and updates the title and favourite icon.
 * MSG_UPDATE_MAIN_BG reloads the background.
 */
class RadioHandler extends Handler {
	final MVRadioActivity activity;
	
	 RadioHandler(MVRadioActivity activity){
		this.activity = activity;
	}
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
			// 播放当前歌曲，并更新title相关信息
			case MVRadioActivity.MSG_START_PLAYBACK:
			{
				// Begun even when the list is empty, but committed only on the path that first
				// creates the player.
				FragmentTransaction transaction = activity.fragmentManager.beginTransaction();
				// A null or empty playList makes this message do nothing.
				if(activity.playList != null && activity.playList.size() >0){
					// playIndex must lie between 0 and size - 1.
					activity.currentMusic = (MusicInfo) activity.playList.get(activity.playIndex);
					activity.rightTopText.setText(activity.currentMusic.title);
					activity.isCollected = activity.collectManager.isCollect(activity.currentMusic.id);
					if(activity.isCollected){
						activity.collectButton.setImageDrawable(activity.activity.getResources().getDrawable(R.drawable.mv_radio_collect_selected));
					}else{
						activity.collectButton.setImageDrawable(activity.activity.getResources().getDrawable(R.drawable.mv_radio_collect_unselected));
					}
					// playerFragment stays set after the first creation, so every later message
					// takes the restart branch.
					if(activity.playerFragment == null){ // if the player fragment has not started, start it.
						Logger2.info("通知播放");
						// These extras are written to the host intent before the player fragment
						// is created and added.
						activity.activity.getIntent().putExtra("isPlayMV", true);
						// 标识此从launcher界面过来
						activity.activity.getIntent().putExtra("isFromLauncher", true);
						activity.playerFragment = PlayerMVFragment.newInstance(true,true);
						activity.playerFragment.setPlayData(activity.playList, activity.currentMusic);
						// The "videoPlayer" tag lets the fragment manager find this fragment again
						// by tag.
						transaction.add(R.id.mv_playerwindow_framelayout, activity.playerFragment,"videoPlayer");
						activity.playerFragment.setMvPlayerModeImpl(new MVRadioPlayerCallback(activity));
						// commit only schedules the add, so the callback set just above is in
						// place before the fragment is attached.
						transaction.commit();
					}else{
						// The stop comes before the start, so the old entry ends before the new
						// one begins, and the progress display is then reset.
						activity.playerFragment.setPlayData(activity.playList, activity.currentMusic);
						activity.playerFragment.myPlayStop();
						activity.playerFragment.startPlayer();
						activity.resetProgress();
					}
				}
				break;
			}
			case BackgroundManager.MSG_UPDATE_MAIN_BG:  // update the background image
				Logger2.debug(MVRadioActivity.TAG, "HomeFragmentActivity-->mHandler: update bg\u3000\uff01");
				// The background URL comes from shared preferences, with R.drawable.bg as
				// fallback.
				String imgUrl = ToolUtils.getSharedPreferences(activity, "image.background.url");
				activity.bgBitmap = BackgroundManager.loadBg(activity, imgUrl, R.drawable.bg, false);
				activity.bgImage.setImageBitmap(activity.bgBitmap);
			   	break;
		}
	}
}
