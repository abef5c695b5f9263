/*
 * Handles clicks on the full-keyboard keys, where the number after "all" in each key's tag picks
 * one action: clear the keyboard's search field, delete its last character, or append a character
 * read from a string resource. Every path that changes the text ends by writing it back into the
 * shared searchEditText, so listeners on that field see each edit. The listener keeps no state of
 * its own beyond the keyboard it edits.
 */
package com.obvivex.tv.widget;

import android.text.TextUtils;
import android.view.View;

import com.obvivex.tv.R;

class AllKeysClickListener implements View.OnClickListener {

	/**
	 * Parent keyboard whose search field and context every click reads and writes; it is set once
	 * in the constructor.
	 */
	final SearchKeyBoardLinearLayout keyboard;

	AllKeysClickListener(SearchKeyBoardLinearLayout parent) {
		this.keyboard = parent;
	}
	
	@Override
	public void onClick(View v) {
		// Tags are expected to be strings like "all12"; removing "all" leaves the number, so
		// "all12" gives index 12.
		String tag = (String) v.getTag();
		int index = -1;
		try {
			// Any tag whose remainder is not an integer, for example "allx", ends the click
			// without touching the field.
			index = Integer.parseInt(tag.replace("all", ""));
		} catch (NumberFormatException e) {
			return;// 如果不为数字，则跳出
		}
		
		// The text is read once, before branching, so the delete and append paths both work from
		// the same snapshot.
		String currentInput = keyboard.searchEditText.getText().toString();
		// Indexes 36 and 37 are editing keys and return early, so they never reach the append step
		// below.
		if (index == 36) {// 清除输入框
			keyboard.searchEditText.setText(null);
			return;
		}else if (index == 37) {// 删除
			// Empty text is left alone, since substring(0, -1) would throw; for "abc" the result
			// is "ab".
			if (currentInput.length() > 0) {
				String newInput = currentInput.substring(0, currentInput.length() - 1);
				keyboard.searchEditText.setText(newInput);				
			}
			return;
		}
		
		// This stays empty for any index outside 0 to 35, so such a key rewrites the current text
		// unchanged.
		String output = "";
		
		// Indexes 0 to 25 read the resources suffixed a to z in order, and 26 to 35 read those
		// suffixed 0 to 9; for example, index 27 reads keyboard_all_keys_1.
		if (index == 0) {// 0--A
			output = keyboard.context.getString(R.string.keyboard_all_keys_a);
		} else if (index == 1) {
			output = keyboard.context.getString(R.string.keyboard_all_keys_b);
		} else if (index == 2) {
			output = keyboard.context.getString(R.string.keyboard_all_keys_c);
		} else if (index == 3) {
			output = keyboard.context.getString(R.string.keyboard_all_keys_d);
		} else if (index == 4) {
			output = keyboard.context.getString(R.string.keyboard_all_keys_e);
		} else if (index == 5) {
			output = keyboard.context.getString(R.string.keyboard_all_keys_f);
		} else if (index == 6) {
			output = keyboard.context.getString(R.string.keyboard_all_keys_g);
		} else if (index == 7) {
			output = keyboard.context.getString(R.string.keyboard_all_keys_h);
		} else if (index == 8) {
			output = keyboard.context.getString(R.string.keyboard_all_keys_i);
		} else if (index == 9) {
			output = keyboard.context.getString(R.string.keyboard_all_keys_j);
		} else if (index == 10) {
			output = keyboard.context.getString(R.string.keyboard_all_keys_k);
		} else if (index == 11) {
			output = keyboard.context.getString(R.string.keyboard_all_keys_l);
		} else if (index == 12) {
			output = keyboard.context.getString(R.string.keyboard_all_keys_m);
		} else if (index == 13) {
			output = keyboard.context.getString(R.string.keyboard_all_keys_n);
		} else if (index == 14) {
			output = keyboard.context.getString(R.string.keyboard_all_keys_o);
		} else if (index == 15) {
			output = keyboard.context.getString(R.string.keyboard_all_keys_p);
		} else if (index == 16) {
			output = keyboard.context.getString(R.string.keyboard_all_keys_q);
		} else if (index == 17) {
			output = keyboard.context.getString(R.string.keyboard_all_keys_r);
		} else if (index == 18) {
			output = keyboard.context.getString(R.string.keyboard_all_keys_s);
		} else if (index == 19) {
			output = keyboard.context.getString(R.string.keyboard_all_keys_t);
		} else if (index == 20) {
			output = keyboard.context.getString(R.string.keyboard_all_keys_u);
		} else if (index == 21) {
			output = keyboard.context.getString(R.string.keyboard_all_keys_v);
		} else if (index == 22) {
			output = keyboard.context.getString(R.string.keyboard_all_keys_w);
		} else if (index == 23) {
			output = keyboard.context.getString(R.string.keyboard_all_keys_x);
		} else if (index == 24) {
			output = keyboard.context.getString(R.string.keyboard_all_keys_y);
		} else if (index == 25) {
			output = keyboard.context.getString(R.string.keyboard_all_keys_z);
		}  else if (index == 26) {
			output = keyboard.context.getString(R.string.keyboard_all_keys_0);
		} else if (index == 27) {
			output = keyboard.context.getString(R.string.keyboard_all_keys_1);
		} else if (index == 28) {
			output = keyboard.context.getString(R.string.keyboard_all_keys_2);
		} else if (index == 29) {
			output = keyboard.context.getString(R.string.keyboard_all_keys_3);
		} else if (index == 30) {
			output = keyboard.context.getString(R.string.keyboard_all_keys_4);
		} else if (index == 31) {
			output = keyboard.context.getString(R.string.keyboard_all_keys_5);
		} else if (index == 32) {
			output = keyboard.context.getString(R.string.keyboard_all_keys_6);
		} else if (index == 33) {
			output = keyboard.context.getString(R.string.keyboard_all_keys_7);
		} else if (index == 34) {
			output = keyboard.context.getString(R.string.keyboard_all_keys_8);
		} else if (index == 35) {
			output = keyboard.context.getString(R.string.keyboard_all_keys_9);
		}
		
		// 拼接字符串
		StringBuilder builder = new StringBuilder(currentInput);
		// Appends to the snapshot taken above, so input "ab" plus index 2 becomes "ab" followed by
		// the text of keyboard_all_keys_c.
		builder.append(output);
		// 判断是否输入文本为空
		String text = TextUtils.isEmpty(builder.toString()) 
				? null 
				: builder.toString();
		// An empty result is written as null rather than "", matching how the clear key empties
		// the field.
		keyboard.searchEditText.setText(text);		
	}

}
