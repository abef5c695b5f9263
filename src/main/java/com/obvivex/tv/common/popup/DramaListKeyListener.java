/*
 * Up on the range list, while the item with id 0 is selected, moves focus to the order buttons and
 * consumes the key. Every other key passes through.
 */
package com.obvivex.tv.common.popup;

import android.view.KeyEvent;
import android.view.View;

class DramaListKeyListener implements View.OnKeyListener {
	final DramaPopupWindow owner;

	DramaListKeyListener(DramaPopupWindow dramaPopupWindow) {
		super();
		owner = dramaPopupWindow;
	}

	@Override
	public boolean onKey(View view, int keyCode, KeyEvent event) {
		if (owner.limitList.getSelectedItemId() == 0
				&& KeyEvent.KEYCODE_DPAD_UP == keyCode
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			owner.setOrderImagesFoucs();
			return true;
		}
		return false;
	}
}
