package com.obvivex.tv.activity;

import android.os.Message;

import java.util.TimerTask;

class HomeMessageTimerTask extends TimerTask {
    final HomeFragmentActivity activity;

    HomeMessageTimerTask(HomeFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Message meg = this.activity.messageHandler.obtainMessage(16385);
        meg.sendToTarget();
    }
}
