/*
 * Forwards download progress broadcasts to the owning fragment's handler as messages, so the
 * fragment's views are updated on the handler's thread. Only intents with the download service
 * action are handled, and a missing progress extra counts as 0.
 */
package com.obvivex.tv.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ApplicationDownloadReceiver extends BroadcastReceiver {
    final ApplicationCenterItemFragment owner;

    ApplicationDownloadReceiver(ApplicationCenterItemFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("com.service.application_download_service.action".equals(intent.getAction())) {
            int loadingProgress = intent.getIntExtra("loadingProgress", 0);
            String savePath = intent.getStringExtra("savePath");
            // Completion needs progress above 99 and at least one progress bar. With no bars, a
            // progress of 100 falls to the last branch and goes out as an ordinary 279 update with
            // arg2 = 100.
            if (loadingProgress > 99 && owner.progressBars.size() > 0) {
                owner.handler.obtainMessage(280, savePath).sendToTarget();
            } else if (loadingProgress < 0) {
                // 下载失败
                owner.handler.obtainMessage(281, savePath).sendToTarget();
            } else {
                // arg1 is always 0 here; the progress travels in arg2 and the save path in obj.
                owner.handler.obtainMessage(279, 0, loadingProgress, savePath).sendToTarget();
            }
        }
    }
}
