/*
 * Sends focus from the info/joy grid back to the left menu for key codes 0 and 4. All other keys
 * and callbacks do nothing.
 */
package com.obvivex.tv.fragment;

import android.os.Handler;
import android.view.View;

import com.obvivex.tv.callback.DirectionKeyListener;

// 0、4 时焦点回到左侧菜单
class InfoJoyKeyListener implements DirectionKeyListener {
    final ChannelInfoAndJoyFragment owner;

    InfoJoyKeyListener(ChannelInfoAndJoyFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onKey(int position) {

    }

    @Override
    public void onPageCount(int currentPage, int totalPages) {

    }

    @Override
    public void onKeyForPosition(int key, int position) {
        if (key == 0) {
            // For key 0 the grid is made unfocusable before the menu takes focus.
            // InfoJoyLeftMenuListener.onMenuList makes it focusable again when it reports that the
            // menu has focus.
            owner.setGridFocusable(false);
            owner.leftMenu.requestMenuFocus();
        } else if (4 == key) {
            // Key 4 also resets the selection to the first item, and InfoJoyKeyRestoreRunnable
            // restores focusability after 500 ms.
            owner.gridView.setFocusable(false);
            owner.gridView.setFocusableInTouchMode(false);
            owner.gridView.setSelection(0);

            new Handler().postDelayed(new InfoJoyKeyRestoreRunnable(InfoJoyKeyListener.this), 500);
            owner.leftMenu.requestMenuFocus();
        }
    }

    @Override
    public void onKeyForPosition(View view, int key, int position) {

    }
}
