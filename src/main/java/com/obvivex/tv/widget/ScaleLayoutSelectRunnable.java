/*
 * When run, sets the layout's video title text view selected; it holds no other state.
 */
package com.obvivex.tv.widget;

class ScaleLayoutSelectRunnable implements Runnable {

	final ScaleEffectRelativeLayout layout;
	
	ScaleLayoutSelectRunnable(ScaleEffectRelativeLayout parent) {
		this.layout = parent;
	}

	@Override
	public void run() {
		layout.videoTitleTextView.setSelected(true);
	}

}
