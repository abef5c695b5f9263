/*
 * Timer task that sends empty message 16392 to the home activity's handler on each run, so
 * handling happens on the handler's thread.
 */
package com.obvivex.tv.activity;

import java.util.TimerTask;

class HomeSendMessageTimerTask extends TimerTask {
    final HomeFragmentActivity activity;

    HomeSendMessageTimerTask(HomeFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.messageHandler.sendEmptyMessage(16392);
    }
}
