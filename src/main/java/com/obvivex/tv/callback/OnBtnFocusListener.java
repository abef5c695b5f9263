package com.obvivex.tv.callback;

/**
 * Told which button of a horizontal source row has taken focus.
 */
public interface OnBtnFocusListener {
	/**
	 * position is the index of the focused button within its row.
	 */
	void back(int position);
}
