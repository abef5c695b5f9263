/*
 * Callback whose single back method receives one boolean flag.
 */
package com.obvivex.tv.callback;

public interface FlagResultListener {
	void back(boolean flag);
}
