/*
 * Caches the child views of one app-center list row, so each is looked up by id once, when the row
 * is first inflated, rather than on every bind.
 */
package com.obvivex.tv.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.obvivex.tv.R;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.widget.CustomTextView;

public class AppListItemHolder {
	
    /**
     * Adapter that created this holder, set once in the constructor.
     */
    final AppCenterAdapter parentAdapter;
    /**应用Logo图标*/
	public ImageView mAppLogoIV;
	/**打开应用Logo图标*/
	public ImageView mOpenAppIV;
	/**下载应用Logo图标*/
	public ImageView mDownLoadAppIV;
	/**项目名称*/
	public CustomTextView mNameTV;
	/**下载进度条*/
	public ProgressBar mLoadingProgressBar;
	
	
	public AppListItemHolder(AppCenterAdapter appCenterAdapter) {
	    parentAdapter = appCenterAdapter;
    }

	final void initViews2(){}
	
	/**
	 * Fills every public view field from the inflated row. The fields stay null until this runs,
	 * so it must be called before binding data. Any id missing from the layout leaves its field
	 * null, because findViewById returns null.
	 */
	final void initViews3(View convertView) {
	    Logger2.d(AppCenterAdapter.TAG, "getView() --> initViews()");
        // 获取 mAppLogoIV
        mAppLogoIV = (ImageView) convertView.findViewById(R.id.iv_app_logo);
        // 获取 mOpenAppIV
        mOpenAppIV = (ImageView) convertView.findViewById(R.id.iv_open_application);
        // 获取 mDownLoadAppIV
        mDownLoadAppIV = (ImageView) convertView.findViewById(R.id.iv_download_application);
        // 获取 mNameTV
        mNameTV = (CustomTextView) convertView.findViewById(R.id.tv_app_name);
        // 获取 mLoadingProgressBar
        mLoadingProgressBar = (ProgressBar) convertView.findViewById(R.id.progress_download_app);
    }
}
