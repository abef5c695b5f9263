/*
 * Callback for a recommend category item, given its view and its position.
 */
package com.obvivex.tv.activity;

import android.view.View;

public interface OnRecCategoryItemListener {
    void onItemRecCategoryListener(View view, int i);
}
