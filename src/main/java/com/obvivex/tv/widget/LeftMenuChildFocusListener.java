/*
 * Shows the child list's fly-focus highlight when the list gains focus and hides it when focus
 * leaves.
 */
package com.obvivex.tv.widget;

import android.view.View;

class LeftMenuChildFocusListener implements FocusCallback {

    final LeftMenuSportLinearLayout owner;

    LeftMenuChildFocusListener(LeftMenuSportLinearLayout owner) {
        this.owner = owner;
    }

    public void focus(boolean hasFocus) {
        if (hasFocus) {
            owner.childListView.getEffectFly().setFocusViewVisible(View.VISIBLE);
        } else {
            // 4 is the value of View.INVISIBLE, so the highlight keeps its space but is not drawn.
            owner.childListView.getEffectFly().setFocusViewVisible(4);
        }
    }

}
