/*
 * Starts a most-attention search, using the trimmed text of the search field as the keyword.
 */
package com.obvivex.tv.activity;

import android.view.View;

class MyFriendsAddSearchClickListener implements View.OnClickListener {
    final MyFriendsAddActivity activity;

    MyFriendsAddSearchClickListener(MyFriendsAddActivity myFriendsAddActivity) {
        this.activity = myFriendsAddActivity;
    }

    public void onClick(View v) {
        this.activity.mostAttentionKeyword = this.activity.searchEditText.getText().toString().trim();
        // A blank or all-space input is stored as the empty keyword but starts no search.
        if (!"".equals(this.activity.mostAttentionKeyword)) {
            this.activity.loadMostAttention(true, this.activity.mostAttentionKeyword);
        }
    }
}
