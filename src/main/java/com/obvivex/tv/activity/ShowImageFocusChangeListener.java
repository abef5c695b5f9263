/*
 * Shows focusImage (0, VISIBLE) while the watched view has focus and removes it from layout (8,
 * GONE) when focus leaves.
 */
package com.obvivex.tv.activity;

import android.view.View;

class ShowImageFocusChangeListener implements View.OnFocusChangeListener {
	final CludMediaShowImageActivity activity;

	ShowImageFocusChangeListener(CludMediaShowImageActivity showImageActivity) {
		activity = showImageActivity;
	}

	public void onFocusChange(View view, boolean flag) {
		if (flag)
			activity.focusImage.setVisibility(0);
		else
			activity.focusImage.setVisibility(8);
	}
}
