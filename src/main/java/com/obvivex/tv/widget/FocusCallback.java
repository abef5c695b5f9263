/*
 * Single-method callback told whether a view gained or lost focus.
 */
package com.obvivex.tv.widget;

public interface FocusCallback {
    void focus(boolean hasFocus);
}
