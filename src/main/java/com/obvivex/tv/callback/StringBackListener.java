/*
 * One-method callback that passes a single String to its implementer.
 */
package com.obvivex.tv.callback;

public interface StringBackListener {
	void back(String string);
}
