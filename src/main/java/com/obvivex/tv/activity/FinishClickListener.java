/*
 * Click listener that finishes the home activity.
 */
package com.obvivex.tv.activity;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final HomeFragmentActivity activity;

    FinishClickListener(HomeFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        this.activity.finish();
    }
}
