/*
 * One listener serves both order buttons. It swaps their images to show which button is focused
 * and which order is active, and on OK it switches the sort order and reloads the episodes. Only
 * key-down events are handled here; every key-up passes through unconsumed.
 */
package com.obvivex.tv.common.popup;

import android.view.KeyEvent;
import android.view.View;

import com.obvivex.tv.R;
import com.obvivex.tv.common.utils.Logger2;

class DramaOrderKeyListener implements View.OnKeyListener {
	final DramaPopupWindow owner;

	DramaOrderKeyListener(DramaPopupWindow dramaPopupWindow) {
		super();
		owner = dramaPopupWindow;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			// Down leaves the buttons for the grid. Both buttons return to their unfocused look
			// for the current order, and the grid selection resets to its first item. Returning
			// false lets the focus move go ahead.
			if (KeyEvent.KEYCODE_DPAD_DOWN == keyCode) {
				if (owner.isAscending) {
					owner.orderImage
							.setImageResource(R.drawable.details_order_normal);
					owner.orderDescImage
							.setImageResource(R.drawable.details_order_desc);
				} else {
					owner.orderImage
							.setImageResource(R.drawable.details_order);
					owner.orderDescImage
							.setImageResource(R.drawable.details_order_desc_normal);
				}
				owner.dramaGrid.setSelection(0);
				Logger2.d("Obvivex", "dramaGridView---order---"
						+ owner.dramaGrid.getSelectedItemPosition());
				return false;
			}
			// click the OK key.if selected a order but unselected,change order
			if (KeyEvent.KEYCODE_DPAD_CENTER == keyCode
					|| KeyEvent.KEYCODE_ENTER == keyCode) {
				// Pressing OK on the button for the order already in use changes nothing, and the
				// key is consumed.
				boolean isNoChange;
				if (owner.orderImage == v && !owner.isAscending) {
					owner.orderDescImage
							.setImageResource(R.drawable.details_order_desc);
					owner.isAscending = true;
					isNoChange = false;
				} else if (owner.orderDescImage == v && owner.isAscending) {
					owner.orderImage.setImageResource(R.drawable.details_order);
					owner.isAscending = false;
					isNoChange = false;
				} else {
					isNoChange = true;
				}
				if (isNoChange) {
					return true;
				}
				// Clearing pageLoaded makes the next loadPage rebuild the range labels in the new
				// order. Clearing focusEnabled keeps the delayed focus step from pulling focus to
				// the range list. The page for the new order is then requested, from cache or from
				// the network.
				owner.pageLoaded = false;
				owner.focusEnabled = false;
				owner.requestPage(owner.videoInfo, owner.currentPage,
						owner.pageSize, owner.cacheKey);
				return true;
			}
			// click the Left key
			if (KeyEvent.KEYCODE_DPAD_LEFT == keyCode) {
				// Left is consumed unless it comes from the descending button. From there it marks
				// the ascending button pressed, and focus moves on as usual.
				if (owner.orderDescImage == v) {
					if (owner.isAscending) {
						owner.orderImage
								.setImageResource(R.drawable.details_order_press);
						owner.orderDescImage
								.setImageResource(R.drawable.details_order_desc);
					} else {
						owner.orderImage
								.setImageResource(R.drawable.details_order_press);
						owner.orderDescImage
								.setImageResource(R.drawable.details_order_desc_normal);
					}
				} else {
					return true;
				}
			}
			// click the Right key
			if (KeyEvent.KEYCODE_DPAD_RIGHT == keyCode) {
				// Right from the ascending button marks the descending one pressed. The key is not
				// consumed, so focus moves normally.
				if (owner.orderImage == v) {
					if (owner.isAscending) {
						owner.orderImage
								.setImageResource(R.drawable.details_order_normal);
						owner.orderDescImage
								.setImageResource(R.drawable.details_order_desc_press);
					} else {
						owner.orderImage
								.setImageResource(R.drawable.details_order);
						owner.orderDescImage
								.setImageResource(R.drawable.details_order_desc_press);
					}
				}
			}
			// click the Up key
			if (KeyEvent.KEYCODE_DPAD_UP == keyCode) {
				// Up always puts focus on the ascending button and redraws both buttons for the
				// current order.
				owner.orderImage.requestFocus();
				if (owner.isAscending) {
					owner.orderImage
							.setImageResource(R.drawable.details_order_press);
					owner.orderDescImage
							.setImageResource(R.drawable.details_order_desc);
				} else {
					owner.orderImage
							.setImageResource(R.drawable.details_order_press);
					owner.orderDescImage
							.setImageResource(R.drawable.details_order_desc_normal);
				}
			}
		}
		return false;
	}
}
