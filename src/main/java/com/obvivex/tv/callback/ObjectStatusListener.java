/*
 * Callback that receives a single untyped Object through onBack.
 */
package com.obvivex.tv.callback;

public interface ObjectStatusListener {
	void onBack(Object object);
}
