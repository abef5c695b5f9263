/*
 * Object callback for the live player whose back method ignores whatever it receives.
 */
package com.obvivex.tv.fragment;

import com.obvivex.tv.callback.ObjectBackListener;

class OnliveEmptyCallback implements ObjectBackListener {
	final PlayerOnliveFragment fragment;

	OnliveEmptyCallback(PlayerOnliveFragment p) {
		fragment = p;
	}

	@Override
	public void back(Object b) {
	}
}
