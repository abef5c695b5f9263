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
		case 301:
			// Moves the selection one row down if that row exists; otherwise it keeps the current
			// item and only redraws the fly highlight.
			if (activity.gridView.getNextFocusDownPosition(1) < activity.gridView.getCount()) {
				activity.gridView.setSelection(activity.gridView.getNextFocusDownPosition(1));
			} else {
				activity.gridView.flyItemSelected();
			}

			// Message 300 re-shows the highlight and clears keyBlocked 300 ms later, so keys stay
			// blocked until the grid has settled.
			activity.handler.sendEmptyMessageDelayed(300, 300);
			break;
		case 302:

			activity.gridView.flyItemSelected();

			activity.handler.sendEmptyMessageDelayed(300, 300);

			break;
		case 300:
			activity.gridView.setEffectFlyVisible(View.VISIBLE);
			activity.keyBlocked = false;

			break;
		case 303:
			activity.focusGrid();
			break;
		}
	}
}
