package com.obvivex.tv.widget;

import android.content.Intent;
import android.view.View;

import com.obvivex.tv.activity.SearchActivity;

class SearchLaunchClickListener implements View.OnClickListener {

    final LeftMenuLinearLayout owner;

    SearchLaunchClickListener(LeftMenuLinearLayout owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {

        // Uses the owner's context; a non-Activity context would need FLAG_ACTIVITY_NEW_TASK.
        Intent intent = new Intent(owner.context, SearchActivity.class);
        owner.context.startActivity(intent);
    }

}
