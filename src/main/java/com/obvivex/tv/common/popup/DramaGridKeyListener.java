/*
 * Pages between episode ranges from the episode grid. On key down it records the selected grid
 * position. On key up, Down on the last row moves to the next range, and Up on the first row moves
 * to the previous range. When Up is pressed on the first range, focus goes to the order buttons
 * instead.
 */
package com.obvivex.tv.common.popup;

import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.obvivex.tv.R;

class DramaGridKeyListener implements View.OnKeyListener {
	final DramaPopupWindow owner;

	DramaGridKeyListener(DramaPopupWindow dramaPopupWindow) {
		super();
		owner = dramaPopupWindow;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			// The position is stored before the grid moves its selection, so key up can judge the
			// row the key started from.
			owner.savedPosition = owner.dramaGrid.getSelectedItemPosition();
		} else if (event.getAction() == KeyEvent.ACTION_UP) {
			int position = owner.dramaGrid.getSelectedItemPosition();
			// Only a saved position above 0 replaces the current one. Position 0 and the reset
			// value -1 both fall back to the grid's current selection.
			if (owner.savedPosition > 0) {
				position = owner.savedPosition;
				owner.savedPosition = -1;
			}
			int columns = owner.dramaGrid.getCustomNumColumns();
			int gridSize = owner.dramaGrid.getCount();
			if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN
					&& owner.isInRange(position, columns, gridSize)) {
				// The first Down on the last row is consumed and only sets pendingDown. A second
				// Down is needed to change range.
				if (!owner.pendingDown) {
					owner.pendingDown = true;
					return true;
				}
				// On the last range the key is consumed without paging, and pendingDown stays set.
				if (owner.rangeIndex == owner.pageCount) {
					return true;
				}
				// rangeIndex and currentPage are 1-based while list positions are 0-based, so
				// range 3 selects list row 2.
				owner.rangeIndex = owner.rangeIndex + 1;
				owner.currentPage = owner.rangeIndex;
				owner.limitList.setSelection(owner.rangeIndex - 1);
				owner.limitAdapter.setSelectedItemColor(owner.rangeIndex - 1);
				Animation animOutToTop = AnimationUtils.loadAnimation(
						owner.activity, R.anim.tvpopwindow_in_bottom);
				owner.dramaGrid.startAnimation(animOutToTop);
				owner.dramaGrid.setSelection(0);
				owner.pendingDown = false;
			} else if (keyCode == KeyEvent.KEYCODE_DPAD_UP
					&& owner.isInFirstRow(position, columns)) {
				// On the first range there is nothing above, so focus moves to the ascending
				// button.
				if (owner.rangeIndex == 1) {
					owner.setOrderImagesFoucs();
					return true;
				}
				// Steps back one range: rangeIndex 2 becomes 1 and list row 0 is selected and
				// highlighted.
				owner.rangeIndex = owner.rangeIndex - 1;
				owner.currentPage = owner.rangeIndex;
				owner.limitList.setSelection(owner.rangeIndex - 1);
				owner.limitAdapter.setSelectedItemColor(owner.rangeIndex - 1);
				Animation animOutToTop = AnimationUtils.loadAnimation(
						owner.activity, R.anim.tvpopwindow_out_bottom);
				owner.dramaGrid.startAnimation(animOutToTop);
				owner.dramaGrid.setSelection(0);
				owner.pendingUp = false;
			}
		}
		// Every other key, and the paging key-ups that reach this point, pass through unconsumed.
		return false;
	}
}
