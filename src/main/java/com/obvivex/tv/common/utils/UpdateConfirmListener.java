/*
 * Handles the update dialog's positive button. It deletes any earlier APK with the same name in
 * saveDir, shows the progress dialog, records the download URL and binds the download service.
 */
package com.obvivex.tv.common.utils;

import android.content.DialogInterface;

import com.obvivex.tv.entities.VersionInfo;

import java.io.File;

class UpdateConfirmListener implements DialogInterface.OnClickListener{

    final AppUpdateManager manitor;
    private final  VersionInfo versionInfo;

    UpdateConfirmListener(AppUpdateManager manitor, VersionInfo versionInfo) {
        this.manitor = manitor;
        this.versionInfo = versionInfo;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int position) {
        File file = new File(this.manitor.saveDir, "ObvivexTV_HD.apk");
        if (file.exists()) file.delete();
        this.manitor.showProgressView();
        // apkUrl must be set before binding, because DownServiceConnection reads it once the
        // service connects.
        this.manitor.apkUrl = this.versionInfo.getUrl();
        this.manitor.bindDownService();
    }
}
