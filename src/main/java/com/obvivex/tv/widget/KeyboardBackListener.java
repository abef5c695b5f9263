/*
 * Receives text through onBack and appends it to the end of the keyboard's search field, so "ab"
 * plus "c" gives "abc". Unlike the key listeners, it writes an empty result as "" rather than
 * null.
 */
package com.obvivex.tv.widget;

import com.obvivex.tv.common.popup.TextSelectListener;

class KeyboardBackListener implements TextSelectListener {

	private final SearchKeyBoardLinearLayout keyboard;

	/**
	 * 默认构造函数
	 */
	KeyboardBackListener(SearchKeyBoardLinearLayout keyboard) {
		this.keyboard = keyboard;
	}
	
	@Override
	public void onBack(String output) {
		String currentInput = keyboard.searchEditText.getText().toString();
		StringBuilder builder = new StringBuilder(currentInput).append(output);
		keyboard.searchEditText.setText(builder.toString());
	}

}
