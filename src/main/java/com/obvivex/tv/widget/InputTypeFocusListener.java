/*
 * Performs the same mode switch as InputTypeClickListener, but when a tab gains focus, so moving
 * the D-pad across tabs changes mode without a click. Losing focus changes no panels. After every
 * focus change with a parsable tag, whether focus is gained or lost, it saves the current
 * inputType as a string under "video.default_input" in shared preferences.
 */
package com.obvivex.tv.widget;

import android.view.View;

import com.obvivex.tv.R;
import com.obvivex.tv.common.utils.ToolUtils;

class InputTypeFocusListener implements View.OnFocusChangeListener {
	final SearchKeyBoardLinearLayout keyboard;

	InputTypeFocusListener(SearchKeyBoardLinearLayout parent) {
		this.keyboard = parent;
	}
	
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		String tag = (String) v.getTag();
		int index = -1;
		try {
			index = Integer.parseInt(tag.replace("type", ""));
		} catch (NumberFormatException e) {
			return;// 如果不为数字，则跳出
		}
		// Tabs are deselected only when focus is gained; on loss their selection is left as it
		// was.
		if (hasFocus) {
			for (int i = 0; i < keyboard.tabButtons.length; i++) {
				keyboard.tabButtons[i].setSelected(false);
			}
		}
		if (index == 0) {
			// Focus loss skips every branch body, so the keyboard keeps showing the mode of the
			// tab that had focus.
			if (hasFocus) {
				// 显示T9键盘模式
				keyboard.t9Panel.setVisibility(View.VISIBLE);
				keyboard.bihuaPanel.setVisibility(View.GONE);
				keyboard.allKeysPanel.setVisibility(View.GONE);
				keyboard.promptView.setVisibility(View.VISIBLE);
				keyboard.promptView.setText(R.string.input_method_t9_prompt);
				// The comparison happens before the assignment below, so the field clears only
				// when focus lands on a different mode's tab.
				if (keyboard.inputType !=  index) {
					keyboard.searchEditText.setText(null);
				}
				keyboard.inputType = index;
			}
		} else if (1 == index) {
			if (hasFocus) {
				// 显示T9键盘模式
				keyboard.t9Panel.setVisibility(View.VISIBLE);
				keyboard.bihuaPanel.setVisibility(View.GONE);
				keyboard.allKeysPanel.setVisibility(View.GONE);
				keyboard.promptView.setVisibility(View.VISIBLE);
				keyboard.promptView.setText(R.string.input_method_pinyin_prompt);
				if (keyboard.inputType !=  index) {
					keyboard.searchEditText.setText(null);
				}
				keyboard.inputType = index;	
			}
		} else if (2 == index) {
			if (hasFocus) {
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
				keyboard.inputType = index;
			}						
		} else if (3 == index) {
			if (hasFocus) {
				// 显示全键盘模式
				keyboard.t9Panel.setVisibility(View.GONE);
				keyboard.bihuaPanel.setVisibility(View.GONE);
				keyboard.allKeysPanel.setVisibility(View.VISIBLE);
				keyboard.promptView.setVisibility(View.GONE);
				// 如果之前不为全键盘模式，则清空当前输入框
				if (keyboard.inputType !=  index ) {
					keyboard.searchEditText.setText(null);
				}
				keyboard.inputType = index;
			}																			
		}
		// This runs after the branches, so on focus loss it stores the unchanged mode and on gain
		// the newly set one; for tab 2 the stored value is "2".
		ToolUtils.setSharedPreferences(keyboard.context, "video.default_input", String.valueOf(keyboard.inputType));
	}

}
