/*
 * Mirrors the play-again listener except that it sets isPlayAgainContinue to false. It makes both
 * load buttons non-focusable in normal and touch mode, then re-runs onPlayerInit with the captured
 * holders. viewHolder must be non-null when a click arrives.
 */
package com.obvivex.common.player;

import android.view.View;

public class PlayContinueClickListener implements View.OnClickListener {
	final BaseVideoPlayerNew player;
	ViewHolder viewHolder;
	BaseVideoPlayerNew.PlayHolder playHolder;

	public PlayContinueClickListener(BaseVideoPlayerNew basevideoplayernew, ViewHolder holder,
			BaseVideoPlayerNew.PlayHolder playholder) {
		player = basevideoplayernew;
		viewHolder = holder;
		playHolder = playholder;
	}

	public void onClick(View view) {
		player.isPlayAgainContinue = false;
		viewHolder.videoload_playcontinue.setFocusable(false);
		viewHolder.videoload_playcontinue.setFocusableInTouchMode(false);
		viewHolder.videoload_playagain.setFocusable(false);
		viewHolder.videoload_playagain.setFocusableInTouchMode(false);
		player.onPlayerInit(player.activity, playHolder, viewHolder);
	}
}
