/*
 * Receives item selection from the friends-add grid and ignores it, because onItemSelected has an
 * empty body, so selection changes have no effect here.
 */
package com.obvivex.tv.activity;

import android.view.View;
import android.widget.AdapterView;

import com.obvivex.tv.widget.VerticalSmoothGridSelectCallback;

class MyFriendsAddItemSelectListener implements VerticalSmoothGridSelectCallback {
    final MyFriendsAddActivity activity;

    MyFriendsAddItemSelectListener(MyFriendsAddActivity myFriendsAddActivity) {
        this.activity = myFriendsAddActivity;
    }

    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
    }
}
