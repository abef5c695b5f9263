/*
 * Collects memory and package-cache figures and frees space, reaching hidden PackageManager
 * methods through reflection. Cache size queries and the full-cache clear are asynchronous: each
 * call hands this manager to a CacheSizeObserver or CacheClearObserver, and those observers are
 * the only way results come back. When a reflection call fails, message 2015 goes to homeHandler
 * if one was given. killRunningPocess kills low-importance background packages, skipping five
 * listed ones, and then schedules KILLPROCESSSUCCESS on mHandler, an AppCacheHandler bound to this
 * manager.
 */
package com.obvivex.tv.common.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;

import com.obvivex.tv.callback.CacheCleanListener;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.List;

public class AppCacheManager {
	/**
	 * Message codes for the handlers; in this class only KILLPROCESSSUCCESS is actually sent.
	 */
	public static final int SCANCACHESIZE = 901;
	public static final int SCANCACHEINFO = 902;
	public static final int SCANCACHESUCCESS = 903;
	public static final int CLEARCACHESUCCESS = 904;
	public static final int KILLPROCESSSUCCESS = 905;

	/**
	 * Delay in ms (3 s) before KILLPROCESSSUCCESS is delivered.
	 */
	public static final int SCANCACHETIME = 3000;
	public Context context;
	public CacheCleanListener appCachImpl;
	public Handler homeHandler;
	public Handler mHandler = new AppCacheHandler(this);

	public AppCacheManager(Context context, CacheCleanListener appCachImpl,
			Handler homeHandler) {
		this.context = context;
		this.appCachImpl = appCachImpl;
		this.homeHandler = homeHandler;
	}

	public void cleanAll() {
		PackageManager mPackageManager = context.getPackageManager();
		// freeStorageAndNotify is matched by name and a two-parameter count among the public
		// methods, and Integer.MAX_VALUE is passed as the requested amount.
		Method[] methods = PackageManager.class.getMethods();
		for (Method method : methods) {
			if ("freeStorageAndNotify".equals(method.getName())
					&& method.getParameterTypes().length == 2) {
				try {
					method.invoke(mPackageManager, Integer.MAX_VALUE,
							new CacheClearObserver(this));
				} catch (Exception e) {
					if (null != homeHandler) {
						homeHandler.sendEmptyMessage(2015);
					}
					e.printStackTrace();
				}
				// The loop stops at the first matching method whether or not the call worked; if
				// nothing matches, no message is sent at all.
				break;
			}
		}
	}

	/**
	 * Reset by getAppCachSize before the per-package queries start.
	 */
	long cacheSize = 0;

	public void getAppCachSize() {
		cacheSize = 0;
		List<PackageInfo> packinfo = context.getPackageManager()
				.getInstalledPackages(0);
		// One asynchronous query is made per installed package, so this method returns before any
		// result arrives.
		for (int i = 0; i < packinfo.size(); i++) {
			getCacheSize(context.getPackageManager(), packinfo.get(i));
		}
	}

	public long getAvailMemory(Context context) {
		// 获取android当前可用内存大小
		ActivityManager am = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
		am.getMemoryInfo(mi);

		return mi.availMem;
	}

	public void getCacheSize(PackageManager mPackageManager, PackageInfo info) {
		Method getPackageSizeInfo;
		try {
			getPackageSizeInfo = PackageManager.class.getDeclaredMethod(
					"getPackageSizeInfo", String.class, IPackageStatsObserver.class);
			getPackageSizeInfo.invoke(mPackageManager, info.packageName,
					new CacheSizeObserver(this, info, mPackageManager));
		} catch (Exception e) {
			if (null != homeHandler) {
				homeHandler.sendEmptyMessage(2015);
			}
			e.printStackTrace();
		}
	}

	public int getRunningPocessCount(Context context) {
		ActivityManager am = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		// 获取正在运行的进程列表
		List<ActivityManager.RunningAppProcessInfo> processList = am.getRunningAppProcesses();
		return processList.size();

	}

	/**
	 * 获取总内存大小
	 * 
	 * @return
	 */
	public long getTotalMemory() {
		long initial_memory = 0;

		// Only the first line of /proc/meminfo is read and every digit in it is kept; the kB value
		// times 1024 gives bytes, e.g. "MemTotal: 2048000 kB" gives 2048000 × 1024 = 2097152000.
		// Any exception, such as a missing file or a line without digits, leaves the result at 0.
		try {
			File file = new File("/proc/meminfo");

			FileInputStream inStream = new FileInputStream(file);

			BufferedReader reader = new BufferedReader(new InputStreamReader(
					inStream));

			String line = reader.readLine();

			char[] chars = line.toCharArray();
			StringBuffer sb = new StringBuffer();
			for (char c : chars) {
				if (c >= '0' && c <= '9') {
					sb.append(c);
				}
			}

			initial_memory = Long.parseLong(sb.toString()) * 1024;

			// 1024byte = 1kb
		} catch (Exception e) {
			e.printStackTrace();

		}

		return initial_memory;

	}

	public void killRunningPocess(Context context) {
		// 管理进程，杀死进程
		ActivityManager am = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> processList = am.getRunningAppProcesses();
		am.getRunningServices(100);
		int count = 0;
		if (null != processList) {
			for (int i = 0; i < processList.size(); i++) {
				ActivityManager.RunningAppProcessInfo appProcessInfo = processList.get(i);
				// A larger importance value means less important, so only processes ranked below
				// service level are touched, and each of their packages is killed unless it is one
				// of the five listed.
				if (appProcessInfo.importance > ActivityManager.RunningAppProcessInfo.IMPORTANCE_SERVICE) {
					String[] pkgList = appProcessInfo.pkgList;
					for (int j = 0; j < pkgList.length; j++) {
						// 将自身排除
						if (pkgList[j].equals("com.obvivex.control.tv")
								|| pkgList[j].equals("com.obvivex.control.plugin")
								|| pkgList[j].equals("com.obvivex.tv")
								|| pkgList[j].equals("com.vstartek.launcher")
								|| pkgList[j].equals("com.obvivex.wechat")) {
							continue;
						} else {
							Logger2.info("It will be killed, package name : "
									+ pkgList[j]);
							am.killBackgroundProcesses(pkgList[j]);
							count++;
						}
					}

				}
				// This runs inside the outer loop and replaces the pending KILLPROCESSSUCCESS each
				// time, so a single message fires 3 s after the last process is checked.
				if (null != mHandler) {
					mHandler.removeMessages(KILLPROCESSSUCCESS);
					mHandler.sendEmptyMessageDelayed(KILLPROCESSSUCCESS,
							SCANCACHETIME);
				}
			}
		}
	}

}
