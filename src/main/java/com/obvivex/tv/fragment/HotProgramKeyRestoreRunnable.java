/*
 * Makes the hot-program grid focusable again, in normal and touch mode, once the 500 ms delay
 * posted by HotProgramKeyListener ends.
 */
package com.obvivex.tv.fragment;

class HotProgramKeyRestoreRunnable implements Runnable {
    final HotProgramKeyListener owner;

    HotProgramKeyRestoreRunnable(HotProgramKeyListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.owner.gridView.setFocusable(true);
        owner.owner.gridView.setFocusableInTouchMode(true);
    }
}
