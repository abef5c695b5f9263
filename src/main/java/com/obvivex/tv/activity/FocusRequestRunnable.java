/*
 * Requests focus for the activity's gridView whenever it is run.
 */
package com.obvivex.tv.activity;

class FocusRequestRunnable implements Runnable {
	final CludMediaActivity activity;

	FocusRequestRunnable(CludMediaActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		this.activity.gridView.requestFocus();
	}
}
