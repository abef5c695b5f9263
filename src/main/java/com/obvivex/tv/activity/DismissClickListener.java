/*
 * Click listener that dismisses the home activity's exit dialog and leaves the activity running.
 */
package com.obvivex.tv.activity;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final HomeFragmentActivity activity;

    DismissClickListener(HomeFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        this.activity.exitDialog.dismiss();
    }
}
