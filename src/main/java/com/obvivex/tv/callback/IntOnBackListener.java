/*
 * Callback that receives one int through the capitalised OnBack method.
 */
package com.obvivex.tv.callback;

public interface IntOnBackListener {
	void OnBack(int NotifyListenerType);
}
