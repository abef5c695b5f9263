/*
 * Tracks focus on one playback list item at a given row and column. On gain it sizes the shared
 * highlight and posts a move 100 ms later, instant the first time and animated afterwards; on loss
 * it posts a hide. Every change, gain or loss, also notifies liveFocusListener and records row and
 * column through updateSelect.
 */
package com.obvivex.tv.widget;

import android.os.Handler;
import android.view.View;
import android.view.View.OnFocusChangeListener;

import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.common.utils.LayoutUtils;

class PlayerBackFocusListener implements OnFocusChangeListener {
	final HorizontalPlayerBackListView listView;
	private final int column;
	private final int row;

	PlayerBackFocusListener(HorizontalPlayerBackListView listView, int row,
			int column) {
		this.listView = listView;
		this.row = row;
		this.column = column;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			int[] xy = LayoutUtils.getViewWindowXY(v);
			// focusable is a one-shot flag on the list view: the first gain sets the highlight's
			// position here and posts the instant move, later gains post the animated move.
			if (this.listView.focusable) {
				this.listView.focusable = false;
				this.listView.focusHelper.setFocusViewXY(xy[0]- this.listView.focusLocation[0], xy[1]- this.listView.focusLocation[1]);
				Logger2.d("HorizontalPlayerBackListView",v.getWidth() + "   "+ v.getHeight());
				this.listView.focusHelper.setFocusViewWidthAndHeight(v.getWidth(), v.getHeight());
				new Handler().postDelayed(new FocusInstantMoveRunnable(this, xy), 100);
			} else {
				this.listView.focusHelper.setFocusViewWidthAndHeight(v.getWidth(), v.getHeight());
				new Handler().postDelayed(new FocusAnimatedMoveRunnable(this, xy), 100);
			}
		} else {
			new Handler().postDelayed(new HidePlayerFocusRunnable(this), 100);
		}
		// This runs on loss too, so changeFocus(true) fires for both gain and loss.
		if (this.listView.liveFocusListener != null) {
			this.listView.liveFocusListener.changeFocus(true);
		}
		this.listView.updateSelect(this.row, this.column);
	}
}
