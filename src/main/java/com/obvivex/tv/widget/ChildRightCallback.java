/*
 * Single-method callback fired on a rightward move out of a menu, carrying a boolean flag.
 */
package com.obvivex.tv.widget;

public interface ChildRightCallback {
    void onChildRight(final boolean showPage);
}
