/*
 * Downloads a native library file for each received link whose URL differs from the one last
 * stored in shared preferences under the link's name. Each file is saved in an "apklib" folder
 * under the app's files directory as the name plus ".so". The URL is stored once the download has
 * been requested, so the same link is skipped on later calls.
 */
package com.obvivex.tv.activity;

import android.content.Context;

import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.entities.LinkItem;
import com.obvivex.tv.task.AdListCallback;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import obvivex.android.common.download.DownloadManager;

class ApkLibDownloadCallback implements AdListCallback {

    private final Context context;

    ApkLibDownloadCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onBack(ArrayList<LinkItem> backList) {
        if (backList != null) {
            for (LinkItem li : backList) {
                // Preferences map each link name to the URL last handed to the downloader, so only
                // a new or changed URL goes on.
                if (!ToolUtils.getSharedPreferences(this.context, li.name).equals(li.url)) {
                    String filePath = this.context.getFilesDir().getAbsolutePath() + File.separator + "apklib" + File.separator;
                    File fp = new File(filePath);
                    if (!fp.exists()) {
                        fp.mkdirs();
                    }
                    // Skips entries with no name and names that resolve outside the folder. For
                    // example, "../x" canonicalizes to the parent of apklib and fails the prefix
                    // check.
                    if (li.name == null || !isInsideFolder(fp, li.name + ".so")) {
                        continue;
                    }
                    Logger2.info("downloadFile apk so:" + li.name + ".so");
                    DownloadManager.getInstance().downloadFile(li.url, filePath, li.name + ".so");
                    ToolUtils.setSharedPreferences(this.context, li.name, li.url);
                }
            }
        }
    }

    /**
     * Adds a trailing separator to the base path so a sibling such as "apklib2" does not pass as
     * inside "apklib". Any I/O error counts as outside.
     */
    private static boolean isInsideFolder(File folder, String fileName) {
        try {
            String base = folder.getCanonicalPath() + File.separator;
            return new File(folder, fileName).getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }
}
