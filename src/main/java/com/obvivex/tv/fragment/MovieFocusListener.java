/*
 * When focus moves into the movie fragment, tells the home activity to hide its focus effect.
 */
package com.obvivex.tv.fragment;

import com.obvivex.tv.callback.FocusListener;

class MovieFocusListener implements FocusListener {

	final HomeRecMovieFragment fragment;

	MovieFocusListener(HomeRecMovieFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFocus(boolean isFocus) {
		if (isFocus) {
			fragment.homeActivity.hiddenFocusEffect();
		}
	}

}
