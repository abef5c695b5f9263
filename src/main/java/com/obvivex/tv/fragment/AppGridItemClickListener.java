/*
 * Handles a click on an app tile in the application grid. If the package from the item's getMinute
 * value is installed, the fragment opens it. Otherwise any existing file of the same name in the
 * download directory is removed, the tile switches to its loading spinner, and the activity starts
 * a download service. The spinner is stored in the fragment's progressBars map, keyed by the
 * derived file name.
 */
package com.obvivex.tv.fragment;

import android.view.View;
import android.widget.AdapterView;

import java.io.File;

import com.obvivex.tv.storage.FileUtils;
import com.obvivex.tv.adapter.AppListItemHolder;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.common.utils.StringUtils2;
import com.obvivex.tv.entities.ClientSettingItem;

class AppGridItemClickListener implements AdapterView.OnItemClickListener
{
    final ApplicationCenterItemFragment fragment;

    AppGridItemClickListener(ApplicationCenterItemFragment fragment)
    {
        this.fragment = fragment;
    }

    private void handleItemClick(AdapterView<?> parent, View v, int position)
    {
        Logger2.d(ApplicationCenterItemFragment.TAG, "mItemGridView --> onItemClick()" + position);
        // The cast requires the row view's tag to be an AppListItemHolder.
        AppListItemHolder viewHolder = (AppListItemHolder) v.getTag();
        ClientSettingItem clientSettingItem = (ClientSettingItem) parent.getItemAtPosition(position);
        String fileName = StringUtils2.subString(clientSettingItem.getDownload());
        // The item's getMinute value is the package name that is checked for installation and
        // opened.
        String packageName = clientSettingItem.getMinute();
        String path = FileUtils.getFilePath(fragment.activity);
        // 判断是否安装
        boolean isInstalled = StringUtils2.isInstallByread(packageName);
        if (isInstalled)
        {
            // 已安装点击打开应用
            fragment.openApp2(packageName);
        }
        else
        {
            // 删除已存在的同名文件
            String fileUrl = path + File.separator + fileName;
            if (FileUtils.isFileExists(fileUrl))
            {
                File file = new File(path, fileName);
                file.delete();
            }
            String downloadUrl = clientSettingItem.getDownload();
            // Both action icons are hidden before the spinner is shown, so the tile shows only the
            // loading state while the download runs.
            viewHolder.mDownLoadAppIV.setVisibility(View.GONE);
            viewHolder.mOpenAppIV.setVisibility(View.GONE);
            viewHolder.mLoadingProgressBar.setVisibility(View.VISIBLE);
            // subString is applied a second time, to the already derived file name. The
            // progressBars key and the name passed to the download service must be this same
            // value.
            String fileNames = StringUtils2.subString(fileName);
            fragment.progressBars.put(fileNames, viewHolder.mLoadingProgressBar);
            fragment.activity.startDownloadService(downloadUrl, fileNames, path);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id)
    {
        handleItemClick(parent, v, position);
    }
}
