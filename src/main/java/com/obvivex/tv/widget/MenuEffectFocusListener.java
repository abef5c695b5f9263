/*
 * Mirrors a focus flag onto the menu's flying focus highlight: the highlight is shown while focus
 * is true and set to GONE, which also removes it from layout, when focus is false.
 */
package com.obvivex.tv.widget;

import android.view.View;

class MenuEffectFocusListener implements FocusCallback {

    final LeftMenuLinearLayout owner;

    MenuEffectFocusListener(LeftMenuLinearLayout owner) {

        this.owner = owner;
    }

    @Override
    public void focus(boolean focus) {
        if (focus) {
            owner.menuView.getEffectFly().setFocusViewVisible(View.VISIBLE);
        } else {
            owner.menuView.getEffectFly().setFocusViewVisible(View.GONE);
        }
    }
}
