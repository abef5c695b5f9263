/*
 * Timer task that sends message 16385 to the home activity's handler on each run, so the work
 * happens on the handler's thread.
 */
package com.obvivex.tv.activity;

import java.util.TimerTask;

class HomeMessageTimerTask extends TimerTask {
    final HomeFragmentActivity activity;

    HomeMessageTimerTask(HomeFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.messageHandler.obtainMessage(16385).sendToTarget();
    }
}
