/*
 * Callback that receives an untyped Object, so implementers must cast it themselves.
 */
package com.obvivex.tv.callback;

public interface ObjectBackListener {
	void back(Object object);
}
