package com.obvivex.tv.a;

/**
 * Told which button of a horizontal source row has taken focus.
 */
public interface OnBtnFocusListener {
	void back(int position);
}
