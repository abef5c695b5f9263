/*
 * One-method callback that passes a single int to its implementer.
 */
package com.obvivex.tv.callback;

public interface IntResultListener {
	void back(int position);
}
