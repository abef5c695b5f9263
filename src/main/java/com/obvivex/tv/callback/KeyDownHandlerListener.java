/*
 * Key-down callback that receives the Android View, an int key code and a KeyEvent.
 */
package com.obvivex.tv.callback;

import android.view.KeyEvent;
import android.view.View;

public interface KeyDownHandlerListener {
	void onkeyDown(View v, int keyCode, KeyEvent event);
}
