/*
 * Saves a finished custom filter for slot 0 or 1 and updates that slot's button. It first compares
 * the chosen colors with the saved colors of the other slot and shows a toast when all of them
 * match. Otherwise it writes the values and colors to preferences and builds a label from the
 * non-blank values other than 全部. That label is shown only if a value after the first is filled.
 */
package com.obvivex.tv.fragment;

import android.view.View;

import com.obvivex.tv.R;
import com.obvivex.tv.common.popup.FilterChangeListener;
import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.common.player.utils.ImageLoaderHelper;
import com.obvivex.tv.common.utils.ToastUtil;

/**
 * 自定义筛选设置完成后的回调：与另一个自定义筛选相同时提示已存在，否则保存并更新显示。
 */
class HomeCategoryCustomFilterCallback implements FilterChangeListener {
	final HomeCategoryFragment fragment;
	HomeCategoryCustomFilterCallback(HomeCategoryFragment fragment) { this.fragment = fragment; }

	/**
	 * The two-argument variant does nothing here; only the typed variant acts.
	 */
	@Override public void back(String[] values, int[] colors) {}

	@Override
	public void back(String[] values, int[] colors, int type) {
		// Type 0 is compared with slot 1, and every other type with slot 0.
		int otherType = (type == 0) ? 1 : 0;
		int[] existingColors = new int[5];
		int[] existing = ToolUtils.getCustomFilterItemSharedPreferences(fragment.homeActivity, otherType, existingColors);
		int matchCount = 0;
		// The loop runs over the saved array length, so colors needs at least that many entries.
		// Example: saved {1,2,3,4,5} and chosen {1,2,3,4,5} give matchCount 5, which equals the
		// length, so the toast fires. An empty saved array also counts as a full match.
		for (int i = 0; i < existing.length; i++) {
			if (existing[i] == colors[i]) matchCount++;
		}
		if (matchCount == existing.length) {
			ToastUtil.toastShort(fragment.homeActivity, "您自定义的频道已存在！");
			return;
		}
		ToolUtils.setCustomFilterSharedPreferences(fragment.homeActivity, type, values);
		ToolUtils.setCustomFilterItemSharedPreferences(fragment.homeActivity, type, colors);

		ImageLoaderHelper.configurationOption(
				R.drawable.category_vertical_default_image, R.drawable.default_vertical_image);

		StringBuffer label = new StringBuffer();
		int filledCount = 0;
		for (int i = 0; i < values.length; i++) {
			String value = values[i];
			if (value != null && !"".equals(value.trim()) && !"全部".equals(value)) {
				label.append(value + "\n");
				// A kept value at index 0 goes into the label but never sets filledCount. A filter
				// whose only real choice is the first value therefore counts as unfilled.
				if (i != 0) filledCount = 1;
			}
		}

		// Type 0 drives item 11 and type 1 drives item 14. Only filled type 0 also calls
		// setMenuVisibility, and any other type saves but changes no view.
		if (type == 0) {
			if (filledCount == 1) {
				fragment.setMenuVisibility(8, 0);
				fragment.custom1Filtered = true;
				fragment.custom1Text.setText(label.toString());
				fragment.iconViews[11].setVisibility(View.GONE);
				// A focused item replays its focus animation after its icon is hidden.
				if (fragment.itemLayouts[11].isFocused()) {
					fragment.itemLayouts[11].showOnFocusAnimation(0);
				}
			} else {
				fragment.custom1Filtered = false;
				fragment.custom1Text.setText("");
				fragment.iconViews[11].setVisibility(View.VISIBLE);
			}
		} else if (type == 1) {
			if (filledCount == 1) {
				fragment.custom2Filtered = true;
				fragment.custom2Text.setText(label.toString());
				fragment.iconViews[14].setVisibility(View.GONE);
				if (fragment.itemLayouts[14].isFocused()) {
					fragment.itemLayouts[14].showOnFocusAnimation(0);
				}
			} else {
				fragment.custom2Filtered = false;
				fragment.custom2Text.setText("");
				fragment.iconViews[14].setVisibility(View.VISIBLE);
			}
		}
	}
}
