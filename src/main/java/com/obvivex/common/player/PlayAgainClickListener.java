/*
 * On click, sets isPlayAgainContinue to true. It then makes both the play-again and continue
 * buttons non-focusable, in normal and touch mode. Finally it re-runs onPlayerInit with the
 * player's activity and the holders captured at construction. The holders must be non-null, since
 * viewHolder is dereferenced at once.
 */
package com.obvivex.common.player;

import android.view.View;

public class PlayAgainClickListener implements View.OnClickListener {
	final BaseVideoPlayerNew player;
	ViewHolder viewHolder;
	BaseVideoPlayerNew.PlayHolder playHolder;

	public PlayAgainClickListener(BaseVideoPlayerNew basevideoplayernew, ViewHolder holder,
			BaseVideoPlayerNew.PlayHolder playholder) {
		player = basevideoplayernew;
		viewHolder = holder;
		playHolder = playholder;
	}

	public void onClick(View view) {
		player.isPlayAgainContinue = true;
		viewHolder.videoload_playagain.setFocusable(false);
		viewHolder.videoload_playagain.setFocusableInTouchMode(false);
		viewHolder.videoload_playcontinue.setFocusable(false);
		viewHolder.videoload_playcontinue.setFocusableInTouchMode(false);
		player.onPlayerInit(player.activity, playHolder, viewHolder);
	}
}
