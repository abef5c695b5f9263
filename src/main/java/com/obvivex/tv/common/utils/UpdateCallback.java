/*
 * Turns the version-check result into UI. The status callback always gets true first. Type "1" or
 * "2" opens the update dialog, while "0" or any other type shows the "already latest" toast, but
 * only when mode is 1.
 */
package com.obvivex.tv.common.utils;

import com.obvivex.tv.R;
import com.obvivex.tv.callback.BooleanStatusListener;
import com.obvivex.tv.callback.VersionCompleteListener;
import com.obvivex.tv.entities.VersionInfo;

class UpdateCallback implements VersionCompleteListener {

    final AppUpdateManager manager;
    private final BooleanStatusListener callback;

    UpdateCallback(AppUpdateManager manager, BooleanStatusListener callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onComplete(boolean success, VersionInfo versionInfo) {
        // This reports true whatever the check returned; the success flag is not read anywhere
        // below.
        if (callback != null) callback.onBack(true);
        // A null result produces neither a dialog nor a toast.
        if (null != versionInfo) {
            if ("0".equals(versionInfo.getType())) {
                if (manager.mode == 1) {
                    ToastUtil.toastLong(manager.context, manager.context.getResources().getString(R.string.current_latest_version));
                }
            } else if ("2".equals(versionInfo.getType())) {
                AppUpdateManager.accessShowUpdateDialog(manager, versionInfo);
            } else if ("1".equals(versionInfo.getType())) {
                AppUpdateManager.accessShowUpdateDialog(manager, versionInfo);
            } else if (manager.mode == 1) {
                ToastUtil.toastLong(manager.context, manager.context.getResources().getString(R.string.current_latest_version));
            }
        }
    }
}
