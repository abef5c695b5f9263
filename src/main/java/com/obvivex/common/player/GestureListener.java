/*
 * Turns touch gestures on the video player into player actions, and only single taps have an
 * effect. A tap counts only when the isPlayer field is set and the player did not come from the
 * launcher. It first closes the open window and then acts by screen region. The centre-top area
 * shows the EPG window when live, or else pauses or toggles playback. The left area opens the menu
 * for playHolder. The right area picks a live source, shows the control bar, or shows the news
 * window for news and MV.
 */
package com.obvivex.common.player;

import android.view.GestureDetector;
import android.view.MotionEvent;

class GestureListener implements GestureDetector.OnGestureListener {
	final VideoPlayerNew player;

	GestureListener(VideoPlayerNew videoplayernew) {
		player = videoplayernew;
	}

	@Override
	public boolean onDown(MotionEvent motionevent) {
		// Returning true marks the down event as handled, so the caller can keep feeding this
		// touch to the detector.
		return true;
	}

	@Override
	public boolean onFling(MotionEvent motionevent, MotionEvent motionevent1,
			float f, float f1) {
		return false;
	}

	@Override
	public void onLongPress(MotionEvent motionevent) {
	}

	@Override
	public boolean onScroll(MotionEvent corverScreenMoveEvent,
			MotionEvent moveEvent, float f, float f1) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent motionevent) {
	}

	@Override
	public boolean onSingleTapUp(MotionEvent motionevent) {
		if (player.isPlayer && !player.isFromLauncher) {
			player.closeWindow();
			if (player.isInCenterTopEnterRect(motionevent)) {
				if (!player.isDLNALocal) {
					if (player.mOnliveFlag) {
						player.showEPGWindow(false);
					} else {
						if (player.isPlayer()) {
							player.pasue();
						} else {
							player.setPauseOrPlay();
						}
					}
				}
			}
			if (player.isPlayer()) {
				if (player.isInLeftRect(motionevent)) {
					if (player.playHolder != null && !player.isDLNALocal) {
						player.showMenu(player.playHolder);
					}
				}
				if (player.isInRightRect(motionevent)) {
					if (!player.isDLNALocal) {
						if (!player.isNews && !player.isMV) {
							if (player.mOnliveFlag) {
								player.chooseOnliveSource(true);
							}
							else
							{
								player.controlBarVisible(true, true);
							}
						} else {
							player.showNewsWindow(false);
						}
					}
				}
				// The tap is consumed only when isPlayer() confirms that playback is running;
				// otherwise it falls through to false.
				return true;
			}
		}
		return false;
	}
}
