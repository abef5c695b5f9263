package com.obvivex.tv.widget;

import android.view.View;

class MenuEffectShowRunnable implements Runnable {

    final LeftMenuLinearLayout owner;

    MenuEffectShowRunnable(LeftMenuLinearLayout owner) {

        this.owner = owner;
    }

    /**
     * Shows the menu's focus frame; meant to be posted after the menu is ready.
     */
    @Override
    public void run() {
        owner.menuView.getEffectFly().setFocusViewVisible(View.VISIBLE);
    }
}
