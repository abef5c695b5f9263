/*
 * Gives the activity's imageListView focus by calling requestFocus and then requestFocusFromTouch.
 */
package com.obvivex.tv.activity;

class ShowImageFocusRunnable implements Runnable {
	final CludMediaShowImageActivity activity;

	ShowImageFocusRunnable(CludMediaShowImageActivity showImageActivity) {
		activity = showImageActivity;
	}

	public void run() {
		activity.imageListView.requestFocus();
		activity.imageListView.requestFocusFromTouch();
	}
}
