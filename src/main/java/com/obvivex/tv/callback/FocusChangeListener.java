/*
 * Two callbacks, each of which receives a single boolean.
 */
package com.obvivex.tv.callback;

public interface FocusChangeListener {
	void changeFocus(boolean b);
	void changeFocusMenu(boolean b);
}
