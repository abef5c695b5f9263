/*
 * Only the single-argument onKey does anything. Direction 0 returns focus to the range list and to
 * the text view last stored in its preTextView. The position, view and page-count callbacks are
 * empty.
 */
package com.obvivex.tv.common.popup;

import android.view.View;

import com.obvivex.tv.callback.DirectionKeyListener;

class DramaNavFocusListener implements DirectionKeyListener {
	final DramaPopupWindow owner;

	DramaNavFocusListener(DramaPopupWindow dramaPopupWindow) {
		super();
		owner = dramaPopupWindow;
	}

	@Override
	public void onKeyForPosition(int key, int position) {

	}

	@Override
	public void onKeyForPosition(View view, int key, int direction) {

	}

	@Override
	public void onKey(int direction) {
		if (direction == 0) {
			owner.limitList.requestFocus();
			owner.limitList.setFirstFocus(owner.limitList.preTextView, 0);
		}
	}

	@Override
	public void onPageCount(int pageCount, int currentCount) {
	}
}
