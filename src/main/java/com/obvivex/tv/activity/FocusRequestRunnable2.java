/*
 * Gives imageListView focus in normal and touch mode, reaching the activity through the handler
 * that posts this.
 */
package com.obvivex.tv.activity;

class FocusRequestRunnable2 implements Runnable {
	final ShowImageHandler handler;

	FocusRequestRunnable2(ShowImageHandler showImageHandler) {
		handler = showImageHandler;
	}

	public void run() {
		handler.activity.imageListView.requestFocus();
		handler.activity.imageListView.requestFocusFromTouch();
	}
}
