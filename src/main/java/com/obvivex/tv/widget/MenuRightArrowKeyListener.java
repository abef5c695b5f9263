package com.obvivex.tv.widget;

import android.view.KeyEvent;
import android.view.View;

class MenuRightArrowKeyListener implements View.OnKeyListener {

    final LeftMenuLinearLayout owner;

    MenuRightArrowKeyListener(LeftMenuLinearLayout owner) {

        this.owner = owner;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {// 右按键

            owner.layoutListener.onMenuList(v, false, true);
            owner.menuView.setIsOnFocusFly(false);
        }
        // Returning false leaves the event unconsumed, so the view's normal key handling still
        // runs.
        return false;
    }

}
