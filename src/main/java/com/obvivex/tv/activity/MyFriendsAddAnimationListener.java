/*
 * Drives the animation that hides or shows the top layout of the add-friends screen; a negative
 * direction hides it. At start the top layout and the grid's fly highlight are hidden. At the end
 * of a hide, the top layout is set GONE and the grid resized. Message 212 is then scheduled at 300
 * ms to move the selection down, and 211 at 500 ms to unlock scrolling and show the highlight. At
 * the end of a show, the top layout becomes visible and the grid is resized with the add-screen
 * variant.
 */
package com.obvivex.tv.activity;

import android.view.View;
import android.view.animation.Animation;

import com.obvivex.tv.R;

class MyFriendsAddAnimationListener implements Animation.AnimationListener {
	private final int direction; // below zero hides the top layout, otherwise shows it
	final MyFriendsAddActivity activity;

	MyFriendsAddAnimationListener(MyFriendsAddActivity activity, int direction) {
		this.activity = activity;
		this.direction = direction;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		if (direction < 0) {
			activity.topLayout.setVisibility(View.GONE);

			activity.gridView.setGridViewRelHeightAndMoveInstanceMyFriends(activity, 0,
			activity.gridTopMargin, R.id.myfriends_add_activity_btns_layout);
			// Each remove before its send keeps only one copy of that message pending.
			activity.handler.removeMessages(212);
			activity.handler.sendEmptyMessageDelayed(212, 300);
			activity.handler.removeMessages(211);
			activity.handler.sendEmptyMessageDelayed(211, 500);
			activity.bottomLayout.clearAnimation();
		} else {
			activity.topLayout.setVisibility(View.VISIBLE);
			activity.gridView.setGridViewRelHeightAndMoveInstanceMyFriendsAdd(activity, 0,
			activity.gridTopMargin, R.id.myfriends_add_activity_btns_layout);
			activity.bottomLayout.clearAnimation();
		}
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
		if (direction < 0) {
			activity.topLayout.setVisibility(View.INVISIBLE);
		} else {
			activity.topLayout.setVisibility(View.GONE);
		}
		activity.gridView.setEffectFlyVisible(View.GONE);
	}
}
