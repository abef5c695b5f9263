/*
 * Resets a custom filter slot after it is cleared. Slot 0 or 1 loses its filtered flag and label
 * and shows its icon again, and a focused item replays its focus animation. Any other type changes
 * nothing.
 */
package com.obvivex.tv.fragment;

import android.view.View;

import com.obvivex.tv.common.popup.FilterChangeListener;

/**
 * 清除自定义筛选后的回调：恢复对应按钮的默认显示。
 */
class HomeCategoryFilterCallback implements FilterChangeListener {
	final HomeCategoryFragment fragment;
	HomeCategoryFilterCallback(HomeCategoryFragment fragment) { this.fragment = fragment; }

	@Override public void back(String[] values, int[] colors) {}

	@Override
	public void back(String[] values, int[] colors, int type) {
		switch (type) {
			case 0: {
				// Only slot 0 calls setMenuVisibility, with its two arguments in the opposite
				// order from the saving callback.
				fragment.setMenuVisibility(0, 8);
				fragment.custom1Filtered = false;
				fragment.custom1Text.setText("");
				fragment.iconViews[11].setVisibility(View.VISIBLE);
				if (fragment.itemLayouts[11].isFocused()) {
					fragment.itemLayouts[11].showOnFocusAnimation(0);
				}
				break;
			}
			case 1: {
				fragment.custom2Filtered = false;
				fragment.custom2Text.setText("");
				fragment.iconViews[14].setVisibility(View.VISIBLE);
				if (fragment.itemLayouts[14].isFocused()) {
					fragment.itemLayouts[14].showOnFocusAnimation(0);
				}
				break;
			}
		}
	}
}
