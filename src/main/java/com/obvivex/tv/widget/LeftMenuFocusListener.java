/*
 * Shows or hides the parent list's fly-focus highlight as the list's focus changes. Showing is
 * delayed 600 ms through LeftMenuFocusShowTask, which checks focus again before drawing. Hiding is
 * immediate.
 */
package com.obvivex.tv.widget;

import android.os.Handler;

class LeftMenuFocusListener implements FocusCallback {

    final LeftMenuSportLinearLayout owner;

    LeftMenuFocusListener(LeftMenuSportLinearLayout owner) {
        this.owner = owner;
    }

    public void focus(final boolean hasFocus) {
        if (hasFocus) {
            // new Handler() binds to the calling thread's Looper, so this must be called on a
            // thread that has one, such as the UI thread.
            new Handler().postDelayed(new LeftMenuFocusShowTask(this), 600L);
        } else {
            owner.parentListView.getEffectFly().setFocusViewVisible(4);
        }
    }

}
