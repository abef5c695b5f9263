/*
 * Drives the animation that hides or shows the top layout of the friend details screen; a negative
 * direction hides it. At start the top layout is hidden, INVISIBLE when hiding and GONE when
 * showing, and the grid's fly highlight is turned off. At end the bottom margin, top-layout
 * visibility and grid height are set: setGridHeight(2) when hidden and setGridHeight(1) when
 * shown. A delayed handler message then continues the focus sequence, and the animation is cleared
 * from the bottom layout.
 */
package com.obvivex.tv.activity;

import android.view.View;
import android.view.animation.Animation;

class FriendDetailsAnimationListener implements Animation.AnimationListener {
	final MyFriendDetailsActivity activity;
	private final int direction; // below zero hides the top layout, otherwise shows it

	FriendDetailsAnimationListener(MyFriendDetailsActivity activity, int direction) {
		this.activity = activity;
		this.direction = direction;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		if (direction < 0) {
			activity.setBottomMargin(true);

			activity.topLayout.setVisibility(View.GONE);
			activity.setGridHeight(2);

			// Removing before sending keeps at most one MSG_SELECT_NEXT_ROW pending if animations
			// end close together.
			activity.handler.removeMessages(MyFriendDetailsActivity.MSG_SELECT_NEXT_ROW);
			// After a hide, MSG_SELECT_NEXT_ROW moves the selection down a row; after a show,
			// MSG_REDRAW_FLY only redraws the fly highlight.
			activity.handler.sendEmptyMessageDelayed(MyFriendDetailsActivity.MSG_SELECT_NEXT_ROW, 100);

			activity.bottomLayout.clearAnimation();
		} else {
			activity.setBottomMargin(false);

			activity.topLayout.setVisibility(View.VISIBLE);
			activity.setGridHeight(1);

			activity.handler.removeMessages(MyFriendDetailsActivity.MSG_REDRAW_FLY);
			activity.handler.sendEmptyMessageDelayed(MyFriendDetailsActivity.MSG_REDRAW_FLY, 100);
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
