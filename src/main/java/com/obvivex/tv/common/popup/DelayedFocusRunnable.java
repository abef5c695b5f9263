/*
 * Posted 500 ms after the user leaves the episode grid, this focuses the page-range list and puts
 * its focus highlight back on the text of the last selected row.
 */
package com.obvivex.tv.common.popup;

class DelayedFocusRunnable implements Runnable {
	final DramaKeyListener keyListener;

	DelayedFocusRunnable(DramaKeyListener keyListener) {
		this.keyListener = keyListener;
	}

	public void run() {
		this.keyListener.popup.artsListView.requestFocus();
		this.keyListener.popup.artsListView
				.setFirstFocus(
						this.keyListener.popup.artsListView.preTextView, 0);
	}
}
