/*
 * PlayerBackFocusListener's focus-loss runnable: after the posted delay it passes 8 to the
 * highlight's setFocusViewVisible.
 */
package com.obvivex.tv.widget;

class HidePlayerFocusRunnable implements Runnable {
	final PlayerBackFocusListener focusListener;

	HidePlayerFocusRunnable(PlayerBackFocusListener focusListener) {
		this.focusListener = focusListener;
	}

	@Override
	public void run() {
		this.focusListener.listView.focusHelper.setFocusViewVisible(8);
	}
}
