/*
 * Posted by the custom fragment's focus listener to make focusImage visible once the delay has
 * passed.
 */
package com.obvivex.tv.fragment;

import android.view.View;

class CustomFocusDelayRunnable implements Runnable {
    final CustomFocusListener focusListener;

    CustomFocusDelayRunnable(CustomFocusListener focusListener) {
        this.focusListener = focusListener;
    }

    @Override
    public void run() {
        focusListener.fragment.focusImage.setVisibility(View.VISIBLE);
    }
}
