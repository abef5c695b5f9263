/*
 * One-method callback that delivers a single long value to its implementer.
 */
package com.obvivex.tv.callback;

public interface LongBackListener {
	 void back(long getselected);
}
