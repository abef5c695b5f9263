/*
 * One-method callback that hands a String back to its implementer.
 */
package com.obvivex.tv.callback;

public interface StringResultListener {
	void back(String string);
}
