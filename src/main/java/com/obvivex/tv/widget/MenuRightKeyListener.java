package com.obvivex.tv.widget;

import android.view.KeyEvent;
import android.view.View;

import com.obvivex.tv.callback.KeyDownListener;

class MenuRightKeyListener implements KeyDownListener {

    final LeftMenuLinearLayout owner;

    MenuRightKeyListener(LeftMenuLinearLayout owner) {

        this.owner = owner;
    }

    @Override
    public void onkeyDown(View view, int keyCode, KeyEvent event) {

        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                // Unlike -1, this value fails the check in the menu key handler's right branch, so
                // that handler no longer recolours the selected text.
                LeftMenuLinearLayout.PRE_MENU_ITEM_FLAG = -2;
                break;

            default:
                break;
        }
    }
}
