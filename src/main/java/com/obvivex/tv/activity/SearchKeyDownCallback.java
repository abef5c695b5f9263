/*
 * On the left key (21), moves focus from the search screen's nav area to the panel for the current
 * mode.
 */
package com.obvivex.tv.activity;

import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;

import com.obvivex.tv.callback.KeyDownHandlerListener;

class SearchKeyDownCallback implements KeyDownHandlerListener {
    final SearchActivity activity;

    SearchKeyDownCallback(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }

    public void onkeyDown(View currentFocusView, int direction, KeyEvent event) {
        if (21 == direction) {
            // Mode 18 goes to the result grid and mode 17 to the hot-word list if that view is
            // shown; otherwise the keyboard layout gets focus. A check 100 ms later updates the
            // highlight if the old view lost focus.
            if (this.activity.mode == 18 && this.activity.resultGrid.isShown()) {
                this.activity.resultGrid.requestFocus();
            } else if (this.activity.mode == 17 && this.activity.hotWordList.isShown()) {
                this.activity.hotWordList.requestFocus();
            } else {
                this.activity.keyBoardLayout.requestFocus();
            }
            new Handler().postDelayed(new SearchFocusRunnable(this, currentFocusView), 100);
        }
    }
}
