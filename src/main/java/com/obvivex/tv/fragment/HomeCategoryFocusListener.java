/*
 * Forwards focus changes of the category fragment to its activity, hiding the activity's focus
 * effect each time focus is gained; losing focus does nothing.
 */
package com.obvivex.tv.fragment;

import com.obvivex.tv.callback.FocusListener;

/**
 * 焦点状态变化时的回调，重新聚焦时隐藏聚焦特效。
 */
class HomeCategoryFocusListener implements FocusListener {
	final HomeCategoryFragment fragment;
	HomeCategoryFocusListener(HomeCategoryFragment fragment) { this.fragment = fragment; }
	@Override
	public void onFocus(boolean hasFocus) {
		if (hasFocus) fragment.homeActivity.hiddenFocusEffect();
	}
}
