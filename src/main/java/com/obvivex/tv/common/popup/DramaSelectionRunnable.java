/*
 * Final delayed step after DramaFocusRunnable: it selects the playing episode's range row in the
 * list and turns focusEnabled back on.
 */
package com.obvivex.tv.common.popup;

class DramaSelectionRunnable implements Runnable {
	final DramaFocusRunnable owner;

	DramaSelectionRunnable(DramaFocusRunnable dramaFocusRunnable) {
		super();
		owner = dramaFocusRunnable;
	}

	@Override
	public void run() {
		owner.owner.limitList.setSelection(owner.owner.focusPosition);
		owner.owner.focusEnabled = true;
	}
}
