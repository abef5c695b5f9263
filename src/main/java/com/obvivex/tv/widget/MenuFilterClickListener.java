package com.obvivex.tv.widget;

import android.view.View;

class MenuFilterClickListener implements View.OnClickListener {

    final LeftMenuLinearLayout owner;

    MenuFilterClickListener(LeftMenuLinearLayout owner) {

        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.menuView.setSelectedItemToNormalColor();
        // -1 is the value the menu key handler checks before it tints the selected text green on a
        // right key.
        LeftMenuLinearLayout.PRE_MENU_ITEM_FLAG = -1;
        owner.layoutListener.onFilterOnClick(owner.filterView, true);
    }
}
