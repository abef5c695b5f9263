/*
 * Forwards D-pad presses on the category list to the list's focusInterface as direction codes:
 * left 0, right 1, up 2, down 3.
 */
package com.obvivex.tv.widget;

import android.view.KeyEvent;
import android.view.View;

import com.obvivex.tv.R;
import com.obvivex.tv.callback.KeyDownHandlerListener;

class CategoryKeyListener implements KeyDownHandlerListener{

	final HorizontalScrollMVCategoryListView listView;
	
	CategoryKeyListener(HorizontalScrollMVCategoryListView h){
		listView = h;
	}
	
	@Override
	public void onkeyDown(View v, int keyCode, KeyEvent event) {
		switch (keyCode) {
		// Up and down also turn the selected button's text green and hide the focus frame; left
		// and right change neither, and other keys are ignored.
		case KeyEvent.KEYCODE_DPAD_UP:
			listView.focusInterface.onKey(2);
			listView.selectedButton.setTextColor(listView.context.getResources().getColor(R.color.font_green));
			listView.focusHelper.setFocusViewVisible(View.INVISIBLE);
			break;
		case KeyEvent.KEYCODE_DPAD_DOWN:
            listView.focusInterface.onKey(3);
            listView.selectedButton.setTextColor(listView.context.getResources().getColor(R.color.font_green));
            listView.focusHelper.setFocusViewVisible(View.INVISIBLE);
            break;
		case KeyEvent.KEYCODE_DPAD_LEFT:
            listView.focusInterface.onKey(0);
            break;
		case KeyEvent.KEYCODE_DPAD_RIGHT:
            listView.focusInterface.onKey(1);
            break;
		}
	}

}
