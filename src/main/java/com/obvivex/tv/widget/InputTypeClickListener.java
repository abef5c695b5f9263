/*
 * Switches the keyboard between its four input modes when a tab tagged "type" plus 0 to 3 is
 * clicked. Each mode shows its panel, hides the others, sets or hides the prompt, clears the
 * search field when the mode actually changes, and then records the new inputType. Other listeners
 * read that inputType to decide how keys behave. All tabs are deselected first, and this listener
 * does not reselect any.
 */
package com.obvivex.tv.widget;

import android.view.View;

import com.obvivex.tv.R;

class InputTypeClickListener implements View.OnClickListener {
	final SearchKeyBoardLinearLayout keyboard;

	InputTypeClickListener(SearchKeyBoardLinearLayout parent) {
		this.keyboard = parent;
	}
	
	@Override
	public void onClick(View v) {
		String tag = (String) v.getTag();
		int index = -1;
		try {
			index = Integer.parseInt(tag.replace("type", ""));
		} catch (NumberFormatException e) {
			return;// 如果不为数字，则跳出
		}
		// Tabs are deselected before any branch runs, even for an index outside 0 to 3, which then
		// leaves the panels and inputType unchanged.
		for (int i = 0; i < keyboard.tabButtons.length; i++) {
			keyboard.tabButtons[i].setSelected(false);
		}
		if (index == 0) {
			// 显示T9键盘模式
			keyboard.t9Panel.setVisibility(View.VISIBLE);
			keyboard.bihuaPanel.setVisibility(View.GONE);
			keyboard.allKeysPanel.setVisibility(View.GONE);
			keyboard.promptView.setVisibility(View.VISIBLE);
			keyboard.promptView.setText(R.string.input_method_t9_prompt);
			// 如果之前不为t9输入法，则清空当前输入框
			if (keyboard.inputType !=  index) {
				// The field clears only when the mode changes, for example from inputType 3 to tab
				// 0, and clicking the already active tab keeps the text. The check relies on
				// inputType still holding the old mode, so it must stay before the assignment.
				keyboard.searchEditText.setText(null);
			}
			// 标记当前为t9键盘模式
			keyboard.inputType = index;			
		} else if (1 == index) {
			// 显示t9键盘模式
			keyboard.t9Panel.setVisibility(View.VISIBLE);
			// Mode 1 reuses the T9 digit panel; only the prompt text and inputType differ from
			// mode 0.
			keyboard.bihuaPanel.setVisibility(View.GONE);
			keyboard.allKeysPanel.setVisibility(View.GONE);
			keyboard.promptView.setVisibility(View.VISIBLE);
			keyboard.promptView.setText(R.string.input_method_pinyin_prompt);
			// 如果之前不为拼音输入法，则清空当前输入框
			if (keyboard.inputType !=  index) {
				keyboard.searchEditText.setText(null);
			}
			// 标记当前为拼音输入法
			keyboard.inputType = index;							
		} else if (2 == index) {
			// 显示笔画键盘模式
			keyboard.t9Panel.setVisibility(View.GONE);
			keyboard.bihuaPanel.setVisibility(View.VISIBLE);
			keyboard.allKeysPanel.setVisibility(View.GONE);
			keyboard.promptView.setVisibility(View.VISIBLE);
			keyboard.promptView.setText(R.string.input_method_bihua_prompt);
			// 如果之前不为笔画键盘模式，则清空当前输入框
			if (keyboard.inputType !=  index) {
				keyboard.searchEditText.setText(null);
			}	
			// 标记当前为笔画键盘模式
			keyboard.inputType = index;							
		} else if (3 == index) {
			// 显示全键盘模式
			keyboard.t9Panel.setVisibility(View.GONE);
			keyboard.bihuaPanel.setVisibility(View.GONE);
			keyboard.allKeysPanel.setVisibility(View.VISIBLE);
			// Full-keyboard mode hides the prompt view and leaves its last text in place.
			keyboard.promptView.setVisibility(View.GONE);
			// 如果之前不为全键盘模式，则清空当前输入框
			if (keyboard.inputType !=  index) {
				keyboard.searchEditText.setText(null);
			}
			// 标记当前为全键盘模式
			keyboard.inputType = index;
		}
	}

}
