/*
 * Handler that runs the delayed steps of the friend details screen's focus sequence.
 * MSG_SELECT_NEXT_ROW and MSG_REDRAW_FLY are sent when the top-layout animation ends, and each
 * schedules MSG_FOCUS_FLY. MSG_FOCUS_FLY shows the fly highlight and clears keyBlocked.
 * MSG_FOCUS_GRID focuses the grid.
 */
package com.obvivex.tv.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class FriendDetailsFlyHandler extends Handler {
	final MyFriendDetailsActivity activity;

	FriendDetailsFlyHandler(MyFriendDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case MyFriendDetailsActivity.MSG_SELECT_NEXT_ROW:
			// If the next-down position is at or past the item count, the selection stays where it
			// is and only the highlight is redrawn.
			if (activity.gridView.getNextFocusDownPosition(1) < activity.gridView.getCount()) {
				activity.gridView.setSelection(activity.gridView.getNextFocusDownPosition(1));
			} else {
				activity.gridView.flyItemSelected();
			}

			// MSG_FOCUS_FLY re-shows the highlight and clears keyBlocked 300 ms later, so keys stay
			// blocked until the grid has settled.
			activity.handler.sendEmptyMessageDelayed(MyFriendDetailsActivity.MSG_FOCUS_FLY, 300);
			break;
		case MyFriendDetailsActivity.MSG_REDRAW_FLY:

			activity.gridView.flyItemSelected();

			activity.handler.sendEmptyMessageDelayed(MyFriendDetailsActivity.MSG_FOCUS_FLY, 300);

			break;
		case MyFriendDetailsActivity.MSG_FOCUS_FLY:
			activity.gridView.setEffectFlyVisible(View.VISIBLE);
			activity.keyBlocked = false;

			break;
		case MyFriendDetailsActivity.MSG_FOCUS_GRID:
			activity.focusGrid();
			break;
		}
	}
}
