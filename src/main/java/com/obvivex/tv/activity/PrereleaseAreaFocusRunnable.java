/*
 * Gives the prerelease grid focus and selects its first item. The item select listener posts it
 * with a delay the first time position 0 is selected.
 */
package com.obvivex.tv.activity;

class PrereleaseAreaFocusRunnable implements Runnable {
    final PrereleaseAreaItemSelectListener parent;

    PrereleaseAreaFocusRunnable(PrereleaseAreaItemSelectListener prereleaseAreaItemSelectListener) {
        this.parent = prereleaseAreaItemSelectListener;
    }

    public void run() {
        this.parent.activity.gridView.requestFocus();
        this.parent.activity.gridView.setSelection(0);
    }
}
