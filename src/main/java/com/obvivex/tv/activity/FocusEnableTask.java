/*
 * Runnable that makes the owning callback's search grid focusable, both by key and in touch mode.
 */
package com.obvivex.tv.activity;

class FocusEnableTask implements Runnable {
	final MVSearchDataCallback owner;

	FocusEnableTask(MVSearchDataCallback owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.activity.gridView.setFocusable(true);
		owner.activity.gridView.setFocusableInTouchMode(true);
	}
}
