/*
 * Plays the focus or lose-focus animation on the fragment's current content view as the grid gains
 * or loses focus.
 */
package com.obvivex.tv.fragment;

import android.view.View;

import com.obvivex.tv.common.utils.Logger2;

class MVCollectFocusListener implements View.OnFocusChangeListener {

	final MVCollectFragment fragment;

	MVCollectFocusListener(MVCollectFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFocusChange(View digitView, boolean hasFous) {
		Logger2.debug(MVCollectFragment.TAG, "GridView -- hasFocus : " + hasFous);
		if (hasFous) {
			// contentView is null until an item has been selected, so no animation runs before
			// then.
			if (fragment.contentView != null) {
				fragment.showOnFocusAnimation(fragment.contentView);
			}
		} else {
			if (fragment.contentView != null) {
				fragment.showLooseFocusAinimation(fragment.contentView);
			}
		}
	}
}
