package com.obvivex.tv.widget;

import android.view.View;

class MenuFocusResetRunnable implements Runnable {

    final LeftMenuLinearLayout owner;

    MenuFocusResetRunnable(LeftMenuLinearLayout owner) {

        this.owner = owner;
    }

    @Override
    public void run() {
        // Resets the focus frame at position 0 before showing it.
        owner.menuView.setFocusWidthAndheight(0, false, true);
        owner.menuView.getEffectFly().setFocusViewVisible(View.VISIBLE);
    }
}
