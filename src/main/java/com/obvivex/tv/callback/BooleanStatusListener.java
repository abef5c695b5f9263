/*
 * Callback that reports a single boolean status through onBack.
 */
package com.obvivex.tv.callback;

public interface BooleanStatusListener {
	void onBack(boolean status);
}
