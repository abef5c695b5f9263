/*
 * Watches the search field and, after every text change, reports the keyboard's inputType and the
 * current text to its keyBoardListener. In stroke mode (inputType 2) the text is first turned into
 * digits by stroke shape. Any other character in that mode clears the field and shows a toast
 * instead of reporting.
 */
package com.obvivex.tv.widget;

import android.text.Editable;
import android.text.TextWatcher;

import com.obvivex.tv.common.utils.ToastUtil;

class InputTextWatcher implements TextWatcher {
	final SearchKeyBoardLinearLayout keyboard;

	InputTextWatcher(SearchKeyBoardLinearLayout parent) {
		this.keyboard = parent;
	}
	
	@Override
	public void afterTextChanged(Editable s) { 
		// ignore  
	}	
	
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		// ignore  
	}		
	
	@Override  
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		String search = s.toString();
			
		if (keyboard.inputType == 2) {// 笔画输入法 
			StringBuilder builder = new StringBuilder();
			char[] c = search.toCharArray();
			for (int i = 0; i < c.length; i++) {
				// Each stroke maps to one digit, so "丿丨" is reported as "32".
				if ("一".equalsIgnoreCase(String.valueOf(c[i]))) {
					builder.append("1");
				} else if ("丨".equalsIgnoreCase(String.valueOf(c[i]))) {
					builder.append("2");
				} else if ("丿".equalsIgnoreCase(String.valueOf(c[i]))) {
					builder.append("3");
				} else if ("丶".equalsIgnoreCase(String.valueOf(c[i]))) {
					builder.append("4");
				} else if ("乛".equalsIgnoreCase(String.valueOf(c[i]))) {
					builder.append("5");
				} else {
					ToastUtil.toastLong(keyboard.context, "笔画输入法不能直接输入.");
					// Clearing fires this watcher again with empty text, which passes the loop and
					// reports an empty search.
					keyboard.searchEditText.setText(null);
					return;
				}				
			}
			search = builder.toString();
		}				
		keyboard.keyBoardListener.back(keyboard.inputType, search);
	}
	
}
