/*
 * A callback pair for key presses and releases; each is given an int code and its KeyEvent.
 */
package com.obvivex.common.player;

import android.view.KeyEvent;

public interface KeyEventListener
{

	void onKeyDown(int i, KeyEvent keyevent);

	void onKeyUp(int i, KeyEvent keyevent);
}
