/*
 * When focus moves into the multiple fragment, tells the home activity to hide its focus effect;
 * losing focus does nothing.
 */
package com.obvivex.tv.fragment;

import com.obvivex.tv.callback.FocusListener;

class MultipleFocusListener implements FocusListener {

	final HomeRecMultipleFragment fragment;

	MultipleFocusListener(HomeRecMultipleFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFocus(boolean isFocus) {
		if (isFocus) {
			fragment.homeActivity.hiddenFocusEffect();
		}
	}

}
