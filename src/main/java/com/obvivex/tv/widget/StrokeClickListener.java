/*
 * Handles stroke keys tagged "bihua" plus a number: 0 to 4 append one stroke character, 5 clears
 * the field and 6 deletes the last character. Every path rebuilds the text and writes it back,
 * with empty text written as null.
 */
package com.obvivex.tv.widget;

import android.text.TextUtils;
import android.view.View;

class StrokeClickListener implements View.OnClickListener {
	final SearchKeyBoardLinearLayout keyboard;

	StrokeClickListener(SearchKeyBoardLinearLayout parent) {
		this.keyboard = parent;
	}
	
	@Override
	public void onClick(View v) {
		String tag = (String) v.getTag();
		String output = "";
		int index = -1;
		try {
			index = Integer.parseInt(tag.replace("bihua", ""));
		} catch (NumberFormatException e) {
			return;// 如果不为数字，则跳出
		}
		
		String currentInput = keyboard.searchEditText.getText().toString();
		
		// The index order differs from the digit codes InputTextWatcher uses: index 1 appends "丿",
		// which the watcher reports as 3, and index 2 appends "丨", which it reports as 2.
		if (index == 0) {// 0--一
			output = "一";
		} else if (index == 1) {
			output = "丿";
		} else if (index == 2) {
			output = "丨";
		} else if (index == 3) {
			output = "丶";
		} else if (index == 4) {
			output = "乛";
		} else if (index == 5) {// 清空输入框
			currentInput = "";	
		}  else if (index == 6) {// 删除
			if (currentInput.length() > 0) {
				currentInput = currentInput.substring(0, currentInput.length() - 1);							
			}	
		}
		
		// 拼接字符串
		StringBuilder builder = new StringBuilder(currentInput);
		builder.append(output);
		String text = TextUtils.isEmpty(builder.toString())
				? null 
				: builder.toString();
		keyboard.searchEditText.setText(text);	
	}

}
