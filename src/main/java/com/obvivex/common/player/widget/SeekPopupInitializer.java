/*
 * Runnable posted by createWindow. It inflates the popup layout, finds its time label and wraps it
 * in a non-focusable PopupWindow that ignores outside touches, storing all three and a fresh
 * two-int location array in the seek bar.
 */
package com.obvivex.common.player.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.PopupWindow;

import com.obvivex.common.player.IdRes;
import com.obvivex.common.player.LayoutRes;

class SeekPopupInitializer implements Runnable {
	private final Context context;
	final CustomSeekBar seekBar;

	SeekPopupInitializer(CustomSeekBar customSeekBar, Context context) {
		this.seekBar= customSeekBar;
		this.context = context;
	}

	@Override
	public void run() {
		seekBar.popupView = LayoutInflater.from(this.context).inflate(LayoutRes.vp_seek_popuwindow_time, null);
		seekBar.timeText = ((CustomTextView) seekBar.popupView.findViewById(IdRes.vp_seek_time));
		// The popup's real size is applied later by update in setPopu.
		seekBar.popupWindow = new PopupWindow(seekBar.popupView, seekBar.popupView.getWidth() / 2, seekBar.popupView.getHeight() / 2, true);
		seekBar.popupWindow.setFocusable(false);
		seekBar.popupWindow.setOutsideTouchable(false);
		seekBar.location = new int[2];
	}
}
