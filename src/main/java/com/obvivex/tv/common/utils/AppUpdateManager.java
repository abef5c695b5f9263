/*
 * Runs the in-app update flow. checkAppUpdate stores the context, handler and mode, then starts a
 * version-check task whose result reaches UpdateCallback. A newer version shows a dialog;
 * confirming it binds DownService, whose connection starts the APK download into saveDir.
 * ApkDownloadCallback then feeds the progress dialog and calls installApk when the download
 * finishes. The helper classes read and write this object's package-private fields directly, so
 * checkAppUpdate must run before any of them because it sets context, handler and saveDir.
 */
package com.obvivex.tv.common.utils;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Handler;

import com.obvivex.tv.storage.FileUtils;
import com.obvivex.common.player.utils.ImageLoaderHelper;
import com.obvivex.tv.R;
import com.obvivex.tv.callback.BooleanStatusListener;
import com.obvivex.tv.entities.VersionInfo;
import com.obvivex.tv.service.DownService;
import com.obvivex.tv.task.AsyncCheckVersionTask;

import java.io.File;
import java.io.IOException;

@SuppressLint("InlinedApi")
public class AppUpdateManager {
    public static final int MAG_SHOW_TOAST = 4628;
    private static final String TAG = "AppUpdateManager";

    /**
     * Holds the single shared manager. Only the taskType passed on the first getInstance call is
     * used; later arguments are ignored.
     */
    private static AppUpdateManager instance = null;
    private static final String APK_FILE_NAME = "ObvivexTV_HD.apk";
    private int taskType = 0;

    Context context;
    Handler handler;
    /**
     * The callbacks compare this with 1: the "already latest" toast and the download error toast
     * appear only when it equals 1.
     */
    int mode;
    String saveDir;
    String apkUrl;
    DownService downService = null;
    ProgressDialog progressDialog;

    /**
     * Created once per manager and passed to both bindService and unbindService, so binding and
     * unbinding use the same object.
     */
    ServiceConnection serviceConnection = new DownServiceConnection(this);

    private AppUpdateManager(int taskType) {
        this.taskType = taskType;
    }

    final void bindDownService() {
        Intent downIntent = new Intent(context, DownService.class);
        context.bindService(downIntent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    private void unbindDownService(ServiceConnection serviceConnection) {
        if (null != serviceConnection) context.unbindService(serviceConnection);
    }

    /**
     * These static bridges let the listener classes in this package reach the private unbind and
     * dialog methods.
     */
    static void accessUnbindDownService(AppUpdateManager manager, ServiceConnection serviceConnection) {
        manager.unbindDownService(serviceConnection);
    }

    static void accessShowUpdateDialog(AppUpdateManager manager, VersionInfo info) {
        manager.showUpdateDialog(info);
    }

    private void showUpdateDialog(final VersionInfo info) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(String.format(context.getResources().getString(R.string.dialog_version_update_with_param), info.getChanges()));
        builder.setMessage(info.getContents());
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.dialog_update, new UpdateConfirmListener(this,info));
        builder.setNegativeButton(R.string.dialog_cancel, new UpdateCancelListener(this));
        builder.create().show();
    }

    final void showProgressView() {
        Logger2.d(TAG, "showProgressView !");
        progressDialog = new ProgressDialog(context);
        progressDialog.setTitle(R.string.dialog_version_update);
        progressDialog.setProgress(0);
        progressDialog.setIndeterminate(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    /**
     * Installs from the fixed file name in saveDir. When that file is missing, it posts
     * MAG_SHOW_TOAST with a message to the handler instead of installing.
     */
    final void installApk() {
        File file = new File(saveDir, APK_FILE_NAME);
        if (!file.exists()) {
            if (handler != null) {
                handler.obtainMessage(MAG_SHOW_TOAST, "安装文件丢失,请重新下载.").sendToTarget();
            }
        } else {
            Logger2.d("File is exits and File save name:".concat(APK_FILE_NAME));
            // When checkSDCard returns false, chmod 644 makes the file readable by other users, so
            // the package installer running in another process can open it.
            if (ImageLoaderHelper.checkSDCard() == false) {
                try {
                    String command = "chmod 644 " + file.getAbsolutePath();
                    Runtime.getRuntime().exec(command);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.parse("file://" + file.getAbsolutePath()),
                    "application/vnd.android.package-archive");
            // FLAG_ACTIVITY_NEW_TASK is required when the stored context is not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (null != intent) context.startActivity(intent);
        }
    }

    public static AppUpdateManager getInstance(int taskType) {
        if (null == instance) instance = new AppUpdateManager(taskType);
        return instance;
    }

    public void checkAppUpdate(Context context, Handler handler, int mode, BooleanStatusListener callback) {
        this.context = context;
        this.mode = mode;
        this.handler = handler;
        // saveDir must be set here, before the check task runs, because the confirm, download and
        // install steps all read it.
        saveDir = FileUtils.getFilePath(this.context);
        new AsyncCheckVersionTask(this.context, this.taskType, new UpdateCallback(this,callback))
                .executeAsyncTask(ToolUtils.FULL_TASK_EXECUTOR);
    }
}
