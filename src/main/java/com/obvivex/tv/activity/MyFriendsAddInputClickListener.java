/*
 * On click, opens the soft keyboard for the search field; flag 2 is
 * InputMethodManager.SHOW_FORCED.
 */
package com.obvivex.tv.activity;

import android.view.View;

class MyFriendsAddInputClickListener implements View.OnClickListener {
    final MyFriendsAddActivity activity;

    MyFriendsAddInputClickListener(MyFriendsAddActivity myFriendsAddActivity) {
        this.activity = myFriendsAddActivity;
    }

    public void onClick(View v) {
        this.activity.inputMethodManager.showSoftInput(this.activity.searchEditText, 2);
    }
}
