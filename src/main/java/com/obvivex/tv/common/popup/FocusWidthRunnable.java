/*
 * Runnable that calls setFocusWidthAndheight on the popup's artist list with startPage - 1,
 * reading startPage when it runs.
 */
package com.obvivex.tv.common.popup;

/**
 * 艺人列表焦点移动
 */
class FocusWidthRunnable implements Runnable {
	final VideoDetailPopup popup;

	FocusWidthRunnable( VideoDetailPopup popup ) {
		super();
		this.popup = popup;
	}

	public void run() {
		this.popup.artsListView.setFocusWidthAndheight(this.popup.startPage - 1, false);
	}

}
