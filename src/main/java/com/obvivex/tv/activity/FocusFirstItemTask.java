/*
 * Runnable that enables focus in touch mode on the owning callback's search grid, then selects
 * position 0 and requests focus for it.
 */
package com.obvivex.tv.activity;

class FocusFirstItemTask implements Runnable {
	final MVSearchDataCallback owner;

	FocusFirstItemTask(MVSearchDataCallback owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.activity.gridView.setFocusableInTouchMode(true);
		owner.activity.gridView.setSelection(0);
		owner.activity.gridView.requestFocus();
	}
}
