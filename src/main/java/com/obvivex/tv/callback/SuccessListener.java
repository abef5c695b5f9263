/*
 * Callback that reports one boolean through its success method.
 */
package com.obvivex.tv.callback;

public interface SuccessListener {
	void success(boolean b);
}
