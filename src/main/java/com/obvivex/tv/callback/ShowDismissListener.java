/*
 * Callback that delivers a single boolean through showOrDismiss.
 */
package com.obvivex.tv.callback;

public interface ShowDismissListener {
	void showOrDismiss(boolean isShow);
}
