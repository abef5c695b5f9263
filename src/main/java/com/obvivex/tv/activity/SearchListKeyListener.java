/*
 * Scrolls the hot-word list by eight items on up or down, and sends focus right to the selected
 * nav button. The key is never consumed, so the list's own handling still runs, and since the
 * action is not checked, down and up events both act.
 */
package com.obvivex.tv.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;

class SearchListKeyListener implements View.OnKeyListener {
    final SearchActivity activity;

    SearchListKeyListener(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }

    public boolean onKey(View v, int keyCode, KeyEvent event) {
        int selectPosition = this.activity.hotWordList.getSelectedItemPosition();
        switch (keyCode) {
            case 19:
                // Scrolling happens only when the selected index is a multiple of 8, e.g. at 8, UP
                // scrolls toward 0 and DOWN toward 16; with no selection (-1) nothing scrolls.
                if (selectPosition % 8 == 0) {
                    ListView listView = this.activity.hotWordList;
                    listView.smoothScrollToPosition(selectPosition - 8);
                }
                break;
            case 20:
                if (selectPosition % 8 == 0) {
                    ListView listView = this.activity.hotWordList;
                    listView.smoothScrollToPosition(selectPosition + 8);
                }
                break;
            case 22:
                this.activity.navButtons[this.activity.selectedNav].requestFocus();
                break;
            default:
                break;
        }
        return false;
    }
}
