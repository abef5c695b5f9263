/*
 * One-method callback that passes a single boolean to its implementer.
 */
package com.obvivex.tv.callback;

public interface BooleanBackListener {
	void back(boolean isExit);
}
