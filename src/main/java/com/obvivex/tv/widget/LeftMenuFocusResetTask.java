/*
 * Runnable that calls setFocusWidthAndheight(0, false, true) on the owning menu's child list when
 * it runs.
 */
package com.obvivex.tv.widget;

class LeftMenuFocusResetTask implements Runnable {

    final LeftMenuSportLinearLayout owner;

    LeftMenuFocusResetTask(LeftMenuSportLinearLayout owner) {
        this.owner = owner;
    }

    public void run() {
        owner.childListView.setFocusWidthAndheight(0, false, true);
    }

}
