/*
 * Turns D-pad and OK presses on the drama list into codes for the view's focusInterface, and for
 * up and down also adjusts the selected button and the highlight. Nothing happens while
 * focusInterface is null.
 */
package com.obvivex.tv.widget;

import android.view.KeyEvent;
import android.view.View;

import com.obvivex.tv.R;
import com.obvivex.tv.callback.KeyDownHandlerListener;

class DramaKeyListener implements KeyDownHandlerListener {
	final HorizontalScrollDramaListView listView;

	DramaKeyListener(HorizontalScrollDramaListView listView) {
		this.listView = listView;
	}

	@Override
	public void onkeyDown(View currentView, int keyCode, KeyEvent event) {
		if (this.listView.focusInterface != null) {
			// 19 to 22 are KeyEvent.KEYCODE_DPAD_UP, DOWN, LEFT and RIGHT; 23 and 66 are
			// DPAD_CENTER and ENTER, both forwarded as 23.
			if (keyCode == 19) {
				this.listView.focusInterface.onKey(2);
				if (this.listView.selectedButton != null) {
					// Going up keeps the current episode marked green and passes 4 to the
					// highlight's setFocusViewVisible.
					this.listView.selectedButton.setTextColor(this.listView.context.getResources().getColor(R.color.font_green));
				}
				this.listView.focusHelper.setFocusViewVisible(4);
			} else if (keyCode == 20) {
				this.listView.focusInterface.onKey(3);
				// Focus moves to nextDownView only when it and a selected button both exist;
				// otherwise only the code is forwarded.
				if (this.listView.nextDownView != null&& this.listView.selectedButton != null) {
					this.listView.nextDownView.requestFocus();
					this.listView.selectedButton.setTextColor(this.listView.context.getResources().getColor(R.color.font_green));
				}
			} else if (keyCode == 21) {
				this.listView.focusInterface.onKey(0);
			} else if (keyCode == 22) {
				this.listView.focusInterface.onKey(1);
			} else if (keyCode == 23 || keyCode == 66) {
				this.listView.focusInterface.onKey(23);
			}
		}
	}
}
