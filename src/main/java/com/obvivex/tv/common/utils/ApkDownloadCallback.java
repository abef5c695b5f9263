/*
 * Reports the APK download back into the shared AppUpdateManager state. Progress goes to its
 * progress dialog. Finishing unbinds the download service, closes the dialog and starts
 * installation. Failing unbinds the service and may post an error toast.
 */
package com.obvivex.tv.common.utils;

import android.text.TextUtils;

import obvivex.android.common.download.DownloadCallback;

class ApkDownloadCallback implements DownloadCallback {

    final AppUpdateManager manitor;

    ApkDownloadCallback(AppUpdateManager manitor) {
        this.manitor = manitor;
    }

    @Override
    public void onFailed(boolean failed, String error) {
        Logger2.d("AppUpdateManager", "DownLoadInter onFailed isFail : " + failed + "Error : " + error);
        // The service is unbound before the failure flag is checked, so it is released even when
        // failed is false.
        AppUpdateManager.accessUnbindDownService(this.manitor, this.manitor.serviceConnection);
        if (failed) {
            if (this.manitor.progressDialog != null && this.manitor.progressDialog.isShowing())
                this.manitor.progressDialog.dismiss();
            if (!TextUtils.isEmpty(error)) {
                // The error text is posted to the handler as MAG_SHOW_TOAST, with the text as obj,
                // only when mode is 1 and a handler was supplied.
                if (this.manitor.mode == 1) {
                    if (this.manitor.handler != null)
                        this.manitor.handler.obtainMessage(AppUpdateManager.MAG_SHOW_TOAST, error).sendToTarget();
                }
            }
        }
    }

    @Override
    public void onFinish() {
        Logger2.d("AppUpdateManager", "DownLoadInter onFinish");
        AppUpdateManager.accessUnbindDownService(this.manitor, this.manitor.serviceConnection);
        if (this.manitor.progressDialog != null && this.manitor.progressDialog.isShowing())
            this.manitor.progressDialog.dismiss();
        this.manitor.installApk();
    }

    @Override
    public void onProgress(int position) {
        Logger2.d("AppUpdateManager", "DownLoadInter onProgress:" + position);
        if (this.manitor.progressDialog != null && this.manitor.progressDialog.isShowing())
            this.manitor.progressDialog.setProgress(position);
    }
}
