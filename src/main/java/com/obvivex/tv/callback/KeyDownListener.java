/*
 * Key-down callback with the same parameters as KeyDownHandlerListener: View, key code, KeyEvent.
 */
package com.obvivex.tv.callback;

import android.view.KeyEvent;
import android.view.View;

public interface KeyDownListener {
	void onkeyDown(View v, int keyCode, KeyEvent event);
}
