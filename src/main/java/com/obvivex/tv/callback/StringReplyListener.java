/*
 * Callback whose single back method receives one String.
 */
package com.obvivex.tv.callback;

public interface StringReplyListener {
	void back(String string);
}
