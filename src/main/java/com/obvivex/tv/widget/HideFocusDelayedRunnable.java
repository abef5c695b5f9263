/*
 * Posted by PlayerBackLongPressFocusListener when an item loses focus; passes 8 to the list
 * highlight's setFocusViewVisible.
 */
package com.obvivex.tv.widget;

class HideFocusDelayedRunnable implements Runnable {
	final PlayerBackLongPressFocusListener focusListener;

	HideFocusDelayedRunnable(PlayerBackLongPressFocusListener focusListener) {
		this.focusListener = focusListener;
	}

	@Override
	public void run() {
		this.focusListener.listView.focusHelper.setFocusViewVisible(8);
	}
}
