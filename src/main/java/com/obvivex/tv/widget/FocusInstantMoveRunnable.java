/*
 * Counterpart of FocusAnimatedMoveRunnable passing 0 instead of 200; PlayerBackFocusListener posts
 * it only for the first focus, after setting the highlight's position and size directly.
 */
package com.obvivex.tv.widget;

class FocusInstantMoveRunnable implements Runnable {
	final PlayerBackFocusListener focusListener;
	private final int[] xy;

	FocusInstantMoveRunnable(PlayerBackFocusListener focusListener, int[] xy) {
		this.focusListener = focusListener;
		this.xy = xy;
	}

	@Override
	public void run() {
		this.focusListener.listView.focusHelper.setFocusViewVisible(0);
		this.focusListener.listView.focusHelper.flyMoveAndScal(this.xy[0]- this.focusListener.listView.focusLocation[0], this.xy[1]- this.focusListener.listView.focusLocation[1], 0);
	}
}
