/*
 * When run, gives focus to one OnKeyDownButton and makes it focusable in both key and touch modes.
 * It also sets the font_green text colour and the item_hollow_selector background, and records the
 * button as the VideoSetListView's defaultFocusButton.
 */
package com.obvivex.tv.widget;

import com.obvivex.tv.R;
import com.obvivex.tv.activity.ObviVexApp;

class VideoSetButtonFocusRunnable implements Runnable {

	final VideoSetListView listView;
	private final OnKeyDownButton button;
	
	VideoSetButtonFocusRunnable(VideoSetListView listView, OnKeyDownButton button) {
		this.listView = listView;
		this.button = button;
	}
	
	@Override
	public void run() {
		button.requestFocus();
		button.requestFocusFromTouch();
		button.setFocusable(true);
		button.setFocusableInTouchMode(true);
		button.setTextColor(ObviVexApp.getContext().getResources().getColor(R.color.font_green));
		button.setBackgroundResource(R.drawable.item_hollow_selector);
		listView.defaultFocusButton = button;
	}
	
}
