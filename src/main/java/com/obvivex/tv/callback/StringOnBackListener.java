/*
 * Callback that receives one String through the capitalised OnBack method.
 */
package com.obvivex.tv.callback;

public interface StringOnBackListener {
	void OnBack(String string);
}
