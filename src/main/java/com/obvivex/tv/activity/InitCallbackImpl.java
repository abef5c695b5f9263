/*
 * Receives the result flag of the init.json load and logs success; a false flag is ignored, so a
 * failure leaves no trace here.
 */
package com.obvivex.tv.activity;

import com.obvivex.tv.callback.FlagResultListener;
import com.obvivex.tv.common.utils.Logger2;

class InitCallbackImpl implements FlagResultListener {
    final HomeFragmentActivity activity;

    InitCallbackImpl(HomeFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void back(boolean flag) {
        if (flag)
            Logger2.d(activity.TAG, "Get init.json succ.");
    }
}
