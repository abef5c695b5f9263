/*
 * Callback that receives one boolean through onFocus.
 */
package com.obvivex.tv.callback;

public interface FocusListener {
	void onFocus(boolean hasFocus);
}
