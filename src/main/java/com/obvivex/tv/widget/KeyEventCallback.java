/*
 * Single-method callback receiving a key event together with the view it reached.
 */
package com.obvivex.tv.widget;

import android.view.KeyEvent;
import android.view.View;

public interface KeyEventCallback {
    void onKeyDown(KeyEvent event, View v);
}
