/*
 * Runs after a left-key focus move on the search screen. If the view that had focus has lost it,
 * the focus highlight is hidden and the selected nav button is highlighted.
 */
package com.obvivex.tv.activity;

import android.view.View;

class SearchFocusRunnable implements Runnable {
    final SearchKeyDownCallback parent;
    private final View currentFocusView;

    SearchFocusRunnable(SearchKeyDownCallback searchKeyDownCallback, View view) {
        this.parent = searchKeyDownCallback;
        this.currentFocusView = view;
    }

    public void run() {
        if (!this.currentFocusView.isFocused()) {
            this.parent.activity.focusHelper.setFocusViewVisible(View.INVISIBLE);
            this.parent.activity.highlightNavButton(this.parent.activity.selectedNav);
        }
    }
}
