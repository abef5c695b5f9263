/*
 * Callback interface that receives a raw KeyEvent and returns nothing.
 */
package com.obvivex.tv.widget;

import android.view.KeyEvent;

public interface KeyEventCallback2 {
	void onKey(KeyEvent event);

}
