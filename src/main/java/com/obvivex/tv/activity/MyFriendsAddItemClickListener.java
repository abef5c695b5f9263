/*
 * Opens the friend details screen for the clicked grid item and waits for its result under request
 * code 1017.
 */
package com.obvivex.tv.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.obvivex.tv.entities.FriendsPageInfo.FriendInfo;

class MyFriendsAddItemClickListener implements AdapterView.OnItemClickListener {
    final MyFriendsAddActivity activity;

    MyFriendsAddItemClickListener(MyFriendsAddActivity myFriendsAddActivity) {
        this.activity = myFriendsAddActivity;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Intent intent = new Intent(this.activity, MyFriendDetailsActivity.class);
        // The clicked position is stored in savedFocusIndex before the details screen starts.
        this.activity.savedFocusIndex = position;
        FriendInfo info = (FriendInfo) this.activity.friendsAdapter.getItem(position);
        intent.putExtra(MyFriendsActivity.FRIEND_INFO, info);
        // IS_FRIEND is true only when addFlag is exactly "true"; a null or any other flag gives
        // false.
        intent.putExtra(MyFriendsActivity.IS_FRIEND, info.addFlag != null && "true".equals(info.addFlag));
        this.activity.startActivityForResult(intent, 1017);
    }
}
