/*
 * Handles direction keys from the program grid. Only onKeyForPosition(int, int) acts: key codes 0
 * and 4 send focus back to the left menu, and all other keys and callbacks do nothing.
 */
package com.obvivex.tv.fragment;

import android.os.Handler;
import android.view.View;

import com.obvivex.tv.callback.DirectionKeyListener;

// 0、4 时焦点回到左侧菜单
class HotProgramKeyListener implements DirectionKeyListener {
    final ChannelHotProgramFragment owner;

    HotProgramKeyListener(ChannelHotProgramFragment owner) {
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
        // Key 0 only moves focus to the menu.
        if (key == 0) {
            owner.leftMenuLayout.requestMenuFocus();
        } else if (4 == key) {
            // For key 4 the grid is made unfocusable and reset to its first item before the menu
            // takes focus. HotProgramKeyRestoreRunnable makes the grid focusable again after 500
            // ms.
            owner.gridView.setFocusable(false);
            owner.gridView.setFocusableInTouchMode(false);
            owner.gridView.setSelection(0);

            new Handler().postDelayed(new HotProgramKeyRestoreRunnable(HotProgramKeyListener.this), 500);
            owner.leftMenuLayout.requestMenuFocus();
        }
    }

    @Override
    public void onKeyForPosition(View view, int key, int position) {

    }
}
