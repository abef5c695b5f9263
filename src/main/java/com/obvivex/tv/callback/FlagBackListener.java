/*
 * One-method callback that passes a single boolean flag to its implementer.
 */
package com.obvivex.tv.callback;

public interface FlagBackListener {
	void back(boolean flag);
}
