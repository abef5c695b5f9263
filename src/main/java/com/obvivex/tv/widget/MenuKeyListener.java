package com.obvivex.tv.widget;

import android.view.KeyEvent;
import android.view.View;

import com.obvivex.tv.R;
import com.obvivex.tv.callback.KeyDownListener;
import com.obvivex.tv.entities.FeatureSecTagInfo;

class MenuKeyListener implements KeyDownListener {

    final LeftMenuLinearLayout owner;

    MenuKeyListener(LeftMenuLinearLayout owner) {

        this.owner = owner;
    }

    @Override
    public void onkeyDown(View view, int keyCode, KeyEvent event) {

        switch (keyCode) {

            case KeyEvent.KEYCODE_DPAD_RIGHT:// 右按键
                if (LeftMenuLinearLayout.PRE_MENU_ITEM_FLAG == -1) {
                    owner.selectedText.setTextColor(owner.context.getResources().getColor(R.color
                            .font_green));
                }
                break;
            case KeyEvent.KEYCODE_DPAD_DOWN:// 下按键

                if (owner.selectedList != null) {
                    owner.menuView.setIsOnFocusFly(true);
                    // Position 0 is read here, matching the flag value 0 written below.
                    FeatureSecTagInfo info = ((FeatureSecTagInfo) owner.selectedList.getItemAtPosition(0));
                    owner.layoutListener.onItemListSelected(info.value);
                    LeftMenuLinearLayout.PRE_MENU_ITEM_FLAG = 0;
                }
                break;
            default:
                break;
        }

    }
}
