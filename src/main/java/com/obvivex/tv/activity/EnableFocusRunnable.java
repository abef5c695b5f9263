/*
 * Makes the main pager focusable again, also in touch mode. ButtonFocusChangeListener posts this
 * 500 ms after turning that focusability off.
 */
package com.obvivex.tv.activity;

class EnableFocusRunnable implements Runnable {

    final ButtonFocusChangeListener listener;

    EnableFocusRunnable(ButtonFocusChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.activity.mainViewPager.setFocusable(true);
        this.listener.activity.mainViewPager.setFocusableInTouchMode(true);
    }
}
