/*
 * Callback that receives an untyped Object together with an int index.
 */
package com.obvivex.tv.callback;

public interface ObjectIndexListener {
	void onBack(Object object, int index);
}
