/*
 * Runnable that resets the parent list's focus frame and selected text color to 0. Unless
 * recChannelValue equals the fixed channel string, it also shows the parent highlight and asks the
 * menu to focus its parent list.
 */
package com.obvivex.tv.widget;

import android.view.View;

class LeftMenuRequestFocusTask implements Runnable {

    final LeftMenuSportLinearLayout owner;

    LeftMenuRequestFocusTask(LeftMenuSportLinearLayout owner) {
        this.owner = owner;
    }

    public void run() {
        owner.parentListView.setFocusWidthAndheight(0, false, true);
        owner.parentListView.setItemTextSelectedColor(0);
        if (!"足球".equals(owner.recChannelValue)) {
            owner.parentListView.getEffectFly().setFocusViewVisible(View.VISIBLE);
            owner.requestParentMenuFocus();
        }
    }

}
