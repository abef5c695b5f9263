/*
 * Makes the info/joy grid focusable again once the delay posted by InfoJoyKeyListener ends.
 */
package com.obvivex.tv.fragment;

class InfoJoyKeyRestoreRunnable implements Runnable {
    final InfoJoyKeyListener owner;

    InfoJoyKeyRestoreRunnable(InfoJoyKeyListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.owner.setGridFocusable(true);
    }
}
