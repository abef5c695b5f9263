/*
 * Handles key presses for a VerticalGridView and reads and writes that grid's selection and scroll
 * fields directly. On key down, the down and up keys prepare page-by-page scrolling: they store a
 * target position in scrollToPosition and set pendingScroll. At the grid's edges the listener
 * either passes the key to navListener with a direction code and navIndex, or decides whether to
 * consume it. Key-up events and keys not handled here return false, so the view's normal handling
 * still runs.
 */
package com.obvivex.tv.widget;

import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import com.obvivex.tv.common.utils.Logger2;

class GridKeyListener implements View.OnKeyListener {

	final VerticalGridView gridView;

	GridKeyListener(VerticalGridView gridView) {
		this.gridView = gridView;
	}

	@Override
	public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
		if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
			if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
				Logger2.debug("View", "iColumns---->>>" + gridView.numColumns);
				// A down press on the last row of a page sets the scroll target one row further.
				// The pageItemCount check comes before the modulo so it never divides by zero. For
				// example, with a page of 12 and 4 columns, position 9 gives 9 % 12 = 9, which is
				// at least 8, so the target becomes 13; the event itself is not consumed.
				if (gridView.selectedPosition != 0
						&& VerticalGridView.pageItemCount != 0
						&& gridView.selectedPosition % VerticalGridView.pageItemCount >= VerticalGridView.pageItemCount
								- gridView.numColumns
						&& gridView.selectedPosition
								% VerticalGridView.pageItemCount < VerticalGridView.pageItemCount) {
					Log.e("View", "iselecte---->>>" + gridView.selectedPosition);
					gridView.scrollToPosition = gridView.selectedPosition
							+ gridView.numColumns;
					gridView.pendingScroll = true;
				}
			} else if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
				// In the first row the up key is always consumed; navListener, when set, receives
				// code 2.
				if (gridView.isInFirstRow()) {
					if (gridView.navListener != null) {
						gridView.navListener.onKeyForPosition(
								2, gridView.navIndex);
						return true;
					} else {
						return true;
					}
				} else {
					// An up press on the first row of a later page aims at the start of the row
					// one page back. Integer division snaps the target to a row boundary. For
					// example, with a page of 12 and 4 columns, position 14 gives (14 - 12) / 4 *
					// 4 = 0.
					if (gridView.selectedPosition != 0
							&& VerticalGridView.pageItemCount != 0
							&& gridView.selectedPosition
									% VerticalGridView.pageItemCount >= 0
							&& gridView.selectedPosition
									% VerticalGridView.pageItemCount < gridView.numColumns) {
						Logger2.debug("View", "iselecte---->>>" + gridView.selectedPosition);
						gridView.pendingScroll = true;
						gridView.scrollToPosition = (gridView.selectedPosition - VerticalGridView.pageItemCount)
								/ gridView.numColumns * gridView.numColumns;
					}
				}
			} else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
				// Only when isLeftOnKeyDown is set: a listener gets code 0 and the key still falls
				// through as unconsumed; with no listener, leftAutoFocus decides whether default
				// focus search runs.
				if (gridView.isInFirstColumn()) {
					if (gridView.isLeftOnKeyDown) {
						if (gridView.navListener != null) {
							gridView.navListener.onKeyForPosition(
									0, gridView.navIndex);
						} else {
							if (gridView.leftAutoFocus) {
								return false;
							} else {
								return true;
							}
						}
					}
				}
			} else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
				// The right edge also counts as reached when the scroll target is the last item.
				// With isRightOnKeyDown set, a listener gets code 1; otherwise rightAutoFocus
				// chooses between passing and consuming the key.
				if (gridView.isInLastColumn()
						|| gridView.scrollToPosition == gridView.getCount() - 1) {
					if (gridView.isRightOnKeyDown) {
						if (gridView.navListener != null) {
							gridView.navListener.onKeyForPosition(
									1, gridView.navIndex);
						}
					} else {
						if (gridView.rightAutoFocus) {
							return false;
						} else {
							return true;
						}
					}
				}
			} else if (keyCode == KeyEvent.KEYCODE_BACK) {
				// Back is consumed only when a listener exists to receive code 4.
				if (gridView.navListener != null) {
					gridView.navListener.onKeyForPosition(
							4, gridView.navIndex);
					return true;
				}
			}
		}
		return false;

	}

}
