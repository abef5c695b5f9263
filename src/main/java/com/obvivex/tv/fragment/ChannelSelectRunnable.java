/*
 * When run, marks the channel grid as selected and makes it focusable, in touch mode as well.
 */
package com.obvivex.tv.fragment;

class ChannelSelectRunnable implements Runnable {
	final ChannelFragment fragment;
	
	ChannelSelectRunnable(ChannelFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void run() {
		fragment.gridView.setSelected(true);
		fragment.gridView.setFocusable(true);
		fragment.gridView.setFocusableInTouchMode(true);
	}
}
