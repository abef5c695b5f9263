package com.obvivex.tv.widget;

import android.view.KeyEvent;
import android.view.View;

public interface ListKeyDownListener {
    /**
     * Callback method to be invoked when a key is pressed.
     */
    void onKeyDown(KeyEvent event, View v);
}
