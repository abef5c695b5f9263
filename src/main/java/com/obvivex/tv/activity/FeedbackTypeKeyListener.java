/*
 * Cycles the feedback type with the left and right keys, wrapping at both ends of typeOptions and
 * showing the chosen option on typeButton.
 */
package com.obvivex.tv.activity;

import android.view.KeyEvent;
import android.view.View;

import com.obvivex.tv.callback.KeyDownHandlerListener;

/** 反馈类型修改listener */
class FeedbackTypeKeyListener implements KeyDownHandlerListener {
	final SettingSuggestionFeedbackActivity activity;

	FeedbackTypeKeyListener(SettingSuggestionFeedbackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onkeyDown(View v, int keyCode, KeyEvent event) {
		switch (keyCode) {
		// Key code 21 is DPAD left: going below zero wraps to the last option, so with three
		// options 0 becomes 2.
		case 21:
			this.activity.selectedType -= 1;
			if (this.activity.selectedType < 0) {
				this.activity.selectedType = (this.activity.typeOptions.length - 1);
			}
			this.activity.typeButton.setText(this.activity.typeOptions[this.activity.selectedType]);
			break;
		// DPAD right wraps past the last option back to 0.
		case 22:
			this.activity.selectedType += 1;
			if (this.activity.selectedType >= this.activity.typeOptions.length) {
				this.activity.selectedType = 0;
			}
			this.activity.typeButton.setText(this.activity.typeOptions[this.activity.selectedType]);
		}
	}
}
