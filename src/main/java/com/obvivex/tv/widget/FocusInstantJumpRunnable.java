/*
 * Same as FocusAnimatedJumpRunnable but passes 0 as the last argument;
 * PlayerBackLongPressFocusListener posts it for the first focus only.
 */
package com.obvivex.tv.widget;

class FocusInstantJumpRunnable implements Runnable {
	final PlayerBackLongPressFocusListener focusListener;
	private final int[] xy;

	FocusInstantJumpRunnable(PlayerBackLongPressFocusListener focusListener, int[] xy) {
		this.focusListener = focusListener;
		this.xy = xy;
	}

	@Override
	public void run() {
		this.focusListener.listView.focusHelper.setFocusViewVisible(0);
		this.focusListener.listView.focusHelper.flyMoveAndScal(this.xy[0],this.xy[1], 0);
	}
}
