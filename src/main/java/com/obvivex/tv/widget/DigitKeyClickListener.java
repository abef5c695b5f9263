/*
 * Handles clicks on the numeric pad keys tagged "ping" plus a number and edits the keyboard's
 * search field according to the keyboard's inputType. Mode 0 appends every digit, while mode 1
 * appends only 0 and 1 and hands the other digits to the keyboard's popup. In both modes 10 clears
 * and 11 deletes the last character; with any other inputType a click does nothing.
 */
package com.obvivex.tv.widget;

import android.text.TextUtils;
import android.view.View;

class DigitKeyClickListener implements View.OnClickListener {

	final SearchKeyBoardLinearLayout keyboard; 
	
	DigitKeyClickListener(SearchKeyBoardLinearLayout parent) {
		this.keyboard = parent;
	}
	@Override
	public void onClick(View v) {
		String tag = (String) v.getTag();
		int digit = -1;
		try {
			// A tag such as "ping7" yields digit 7.
			digit = Integer.parseInt(tag.replace("ping", ""));
		} catch (NumberFormatException e) {
			return;// 如果不为数字，则跳出
		}
		String currentInput = keyboard.searchEditText.getText().toString();
		// 处理t9输入
		if (keyboard.inputType == 0) {
			if (digit == 10) {// 清除输入框
				keyboard.searchEditText.setText(null);
				return;							
			} else if (digit == 11) {// 删除
				if (currentInput.length() > 0) {
					String newInput = currentInput.substring(0, currentInput.length() - 1);
					keyboard.searchEditText.setText(newInput);
				}
				return;
			} else {
				StringBuilder builder = new StringBuilder(currentInput);
				builder.append(digit);
				String text = TextUtils.isEmpty(builder.toString()) ? null : builder.toString();
				keyboard.searchEditText.setText(text);
			}			
		} else if (keyboard.inputType == 1) {// 拼音输入法
			if (digit == 10) {// 清除输入框
				keyboard.searchEditText.setText(null);
				return;							
			} else if (digit == 11) {// 删除
				if (currentInput.length() > 0) {
					String newInput = currentInput.substring(0, currentInput.length() - 1);
					keyboard.searchEditText.setText(newInput);
				}
				return;
			} else if (digit == 0 || digit == 1) {
				StringBuilder builder = new StringBuilder(currentInput);
				builder.append(digit);
				String text = !TextUtils.isEmpty(builder.toString()) ? builder.toString() : null;				
				keyboard.searchEditText.setText(text);
			} else {
				// Digits 2 to 9 in mode 1 open the keyboard's input popup for that digit, anchored
				// on the pressed key, and leave the field unchanged here.
				keyboard.showInputMethodPopup(digit, v);
			}			
		}
	}

}
