/*
 * Updates the load screen. With a message, it hides the loading panel and shows the error panel
 * with that text. With a null message, it does the reverse: it shows the loading panel and hides
 * the error panel. Nothing changes when the player came from the launcher, and each widget is
 * null-checked before use.
 */
package com.obvivex.common.player;

import android.view.View;

class LoadErrorRunnable implements Runnable {
	private final String text;
	final VideoPlayerNew player;

	LoadErrorRunnable(VideoPlayerNew videoplayernew, String s) {
		player = videoplayernew;
		text = s;
	}

	public void run() {
		if(!player.isFromLauncher){
			if (player.views != null && text != null) {
				if (player.views.load_linear != null)
					player.views.load_linear.setVisibility(View.INVISIBLE);
				if (player.views.load_errorInfo_linear != null
						&& player.views.load_errorInfo != null) {
					player.views.load_errorInfo_linear.setVisibility(View.VISIBLE);
					player.views.load_errorInfo.setText(text);
				}
			} else if (player.views != null) {
				// This branch is skipped when views is null.
				if (player.views.load_linear != null)
					player.views.load_linear.setVisibility(View.VISIBLE);
				if (player.views.load_errorInfo_linear != null
						&& player.views.load_errorInfo != null)
					player.views.load_errorInfo_linear.setVisibility(View.INVISIBLE);
			}
		}
	}
}
