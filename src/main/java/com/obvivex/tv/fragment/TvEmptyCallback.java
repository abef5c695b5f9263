/*
 * Object callback whose back method ignores the reply and touches nothing on the fragment.
 */
package com.obvivex.tv.fragment;

import com.obvivex.tv.callback.ObjectBackListener;

class TvEmptyCallback implements ObjectBackListener {

	final PlayerTVFragment fragment;

	TvEmptyCallback(PlayerTVFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void back(Object arg0) {
		
	}
}
