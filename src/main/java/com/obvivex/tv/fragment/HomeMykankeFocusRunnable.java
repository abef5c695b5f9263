/*
 * Moves focus to a default item of the fragment and applies the selection effect to that same
 * item. The item is chosen by the direction passed at construction.
 */
package com.obvivex.tv.fragment;

import com.obvivex.tv.common.utils.Logger2;

/**
 * 根据方向把焦点设到默认条目的 Runnable。
 * focusDirection 决定聚焦位置：0 左侧 / 1 右侧 / 2 无方向（默认）。
 */
class HomeMykankeFocusRunnable implements Runnable {
	final HomeMykankeFragment fragment;
	private final int focusDirection;

	HomeMykankeFocusRunnable(HomeMykankeFragment fragment, int focusDirection) {
		this.fragment = fragment;
		this.focusDirection = focusDirection;
	}

	@Override
	public void run() {
		// Direction 1 targets item 6, and directions 0 and 2 both target item 0. Any other value
		// does nothing, not even logging.
		switch (focusDirection) {
			case 0:
				Logger2.debug(HomeMykankeFragment.TAG, "setFocuItem -- FOCUS_LEFT");
				fragment.relativeLayouts[0].requestFocus();
				fragment.applyEffect(true, fragment.relativeLayouts[0]);
				break;

			case 1:
				Logger2.debug(HomeMykankeFragment.TAG, "setFocuItem -- FOCUS_RIGHT");
				// relativeLayouts must hold at least seven entries for this branch.
				fragment.relativeLayouts[6].requestFocus();
				fragment.applyEffect(true, fragment.relativeLayouts[6]);
				break;

			case 2:
				Logger2.debug(HomeMykankeFragment.TAG, "setFocuItem -- FOCUS_NO");
				fragment.relativeLayouts[0].requestFocus();
				fragment.applyEffect(true, fragment.relativeLayouts[0]);
				break;
		}
	}
}
