/*
 * Starts the APK download as soon as DownService binds. It stores the service on the manager and
 * asks it to fetch apkUrl into saveDir under the file name installApk later opens, with
 * ApkDownloadCallback receiving the results.
 */
package com.obvivex.tv.common.utils;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.obvivex.tv.service.DownBinder;

class DownServiceConnection implements ServiceConnection {

    final AppUpdateManager manager;

    DownServiceConnection(AppUpdateManager manager) {
        this.manager = manager;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        manager.downService = ((DownBinder) binder).getService();
        manager.downService.downFile(manager.apkUrl, manager.saveDir, "ObvivexTV_HD.apk", new ApkDownloadCallback(manager));
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Only the reference is cleared here; unbinding happens in ApkDownloadCallback.
        manager.downService = null;
    }

}
