package com.obvivex.tv.common.utils;

import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.os.Message;

import com.obvivex.tv.entities.AppCacheInfo;

/**
 * Receives per-package stats and reports them to the owner's handler. Message SCANCACHEINFO
 * carries one app entry, SCANCACHESIZE the running total, and SCANCACHESUCCESS a quiet signal.
 */
class CacheSizeObserver extends IPackageStatsObserver.Stub {
	final AppCacheManager owner;
	private PackageInfo packageInfo;
	private PackageManager packageManager;

	public CacheSizeObserver(AppCacheManager appcachemanager, PackageInfo packageinfo, PackageManager packagemanager) {
		super();
		owner = appcachemanager;
		packageInfo = packageinfo;
		packageManager = packagemanager;
	}

	@Override
	public void onGetStatsCompleted(PackageStats packagestats, boolean flag) {
		long cacheSize = packagestats.cacheSize;
		// Packages with no cache are neither counted nor reported.
		if (cacheSize > 0L && owner.mHandler != null) {
			// The total accumulates across callbacks and may be updated from binder threads.
			owner.cacheSize += cacheSize;
			AppCacheInfo cache = new AppCacheInfo();
			cache.cachesize = cacheSize;
			cache.packname = packageInfo.packageName;
			cache.appname = packageInfo.applicationInfo.loadLabel(packageManager).toString();
			cache.icon = packageInfo.applicationInfo.loadIcon(packageManager);
			Message message2 = new Message();
			message2.what = AppCacheManager.SCANCACHEINFO;
			message2.obj = cache;
			owner.mHandler.sendMessage(message2);
			Message message1 = new Message();
			message1.what = AppCacheManager.SCANCACHESIZE;
			message1.obj = Long.valueOf(owner.cacheSize);
			owner.mHandler.sendMessage(message1);
		}
		// Restarts a 3 second timer on every callback, so SCANCACHESUCCESS fires only after 3 s
		// with no further stats. This dereferences mHandler even when it is null, unlike the check
		// above.
		owner.mHandler.removeMessages(AppCacheManager.SCANCACHESUCCESS);
		owner.mHandler.sendEmptyMessageDelayed(AppCacheManager.SCANCACHESUCCESS, 3000L);
	}
}
