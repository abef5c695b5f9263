/*
 * Delayed step of LeftMenuFocusListener: draws the parent list's highlight only if that list still
 * has focus when it runs, so focus lost during the delay leaves it hidden.
 */
package com.obvivex.tv.widget;

import android.view.View;

class LeftMenuFocusShowTask implements Runnable {

    final LeftMenuFocusListener owner;

    LeftMenuFocusShowTask(LeftMenuFocusListener owner) {
        this.owner = owner;
    }

    public void run() {
        if (owner.owner.parentListView.isFocused()) {
            owner.owner.parentListView.getEffectFly().setFocusViewVisible(View.VISIBLE);
        }
    }

}
