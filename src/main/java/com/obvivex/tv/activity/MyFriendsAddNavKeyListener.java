/*
 * Handles key-down events on the friends-add grid, moving between the grid and the top area that
 * holds the tabs and the search field. BACK, and UP on the first row, bring the top area back and
 * focus the current tab, or the search field if that fails. DOWN on the first row hides the top
 * area. Key-up events and other keys are not consumed.
 */
package com.obvivex.tv.activity;

import android.view.KeyEvent;
import android.view.View;

class MyFriendsAddNavKeyListener implements View.OnKeyListener {
    final MyFriendsAddActivity activity;

    MyFriendsAddNavKeyListener(MyFriendsAddActivity myFriendsAddActivity) {
        this.activity = myFriendsAddActivity;
    }

    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() != 0) {
            return false;
        }
        // The selected index is -1 when nothing is selected; indexes below getNumColumns() are in
        // the first row, for example 0 to 3 with 4 columns.
        int selectItem = this.activity.gridView.getSelectedItemPosition();
        switch (keyCode) {
            case 4:
                // BACK (4) is consumed only while the top area is GONE (8); otherwise it falls
                // through and returns false.
                if (this.activity.topLayout.getVisibility() == 8) {
                    this.activity.animationShowTwoRow(this.activity.gridHeight);
                    if (this.activity.focusCurrentTab()) {
                        return true;
                    }
                    this.activity.searchEditText.requestFocus();
                    return true;
                }
                break;
            case 19:
                if (selectItem > -1 && selectItem < this.activity.gridView.getNumColumns()) {
                    this.activity.gridView.setEffectFlyVisible(View.GONE);
                    if (this.activity.topLayout.getVisibility() == 8) {
                        this.activity.animationShowTwoRow(this.activity.gridHeight);
                    }
                    if (this.activity.focusCurrentTab()) {
                        return true;
                    }
                    this.activity.searchEditText.requestFocus();
                    return true;
                }
                break;
            case 20:
                // DOWN (20) hides the top area only from the first row, while the area is VISIBLE
                // (0) and not locked, and only when the grid has more items than one row.
                // scrollLocked stops a second hide from starting.
                if (selectItem > -1 && selectItem < this.activity.gridView.getNumColumns() && this.activity.topLayout.getVisibility() == 0 && !this.activity.scrollLocked && this.activity.gridView.getCount() > this.activity.gridView.getNumColumns()) {
                    this.activity.scrollLocked = true;
                    // gridHeight is measured from the top layout only the first time the area is
                    // hidden; the negated height is passed to move the rows up.
                    if (this.activity.topHeightUnmeasured) {
                        this.activity.gridHeight = this.activity.topLayout.getHeight();
                        this.activity.topHeightUnmeasured = false;
                    }
                    this.activity.animationShowTwoRow(-this.activity.gridHeight);
                    return true;
                }
                break;
            default:
                return false;
        }
        return false;
    }
}
