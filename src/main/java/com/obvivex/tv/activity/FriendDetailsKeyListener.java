/*
 * Key listener on the friend details grid that slides the top layout away or back. On key down,
 * three cases set keyBlocked, start the animation and consume the key: UP in the first row while
 * the top layout is hidden, BACK while it is hidden, and DOWN while it is visible and the grid
 * holds more items than columns. All other keys, and key-up events, pass on.
 */
package com.obvivex.tv.activity;

import android.view.KeyEvent;
import android.view.View;

class FriendDetailsKeyListener implements View.OnKeyListener {
	final MyFriendDetailsActivity activity;

	FriendDetailsKeyListener(MyFriendDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			final int position = activity.gridView.getSelectedItemPosition();
			switch (keyCode) {
			case KeyEvent.KEYCODE_DPAD_UP:
				if (position > -1 && position < activity.gridView.getNumColumns() && activity.topLayout.getVisibility() == View.GONE) {
					activity.keyBlocked = true;
					activity.animationShowTwoRow(activity.rowHeight);
					return true;
				}
				break;
			case KeyEvent.KEYCODE_DPAD_DOWN:
				if (activity.gridView.getCount() > activity.gridView.getNumColumns() && activity.topLayout.getVisibility() == View.VISIBLE) {
					activity.keyBlocked = true;
					if (activity.isFirstLoad) {
						// The top layout's height is read only on the first hide, when it has
						// already been laid out. It is then reused as rowHeight for every later
						// slide.
						activity.rowHeight = activity.topLayout.getHeight();
						activity.isFirstLoad = false;
					}
					activity.animationShowTwoRow(-activity.rowHeight);
					return true;
				}
				break;
			case KeyEvent.KEYCODE_BACK:
				if (activity.topLayout.getVisibility() == View.GONE) {
					activity.keyBlocked = true;
					activity.animationShowTwoRow(activity.rowHeight);
					return true;
				}
				break;
			}
			return false;
		}
		return false;
	}
}
