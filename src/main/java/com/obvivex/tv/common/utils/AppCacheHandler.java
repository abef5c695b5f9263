/*
 * Passes cache-scan and cleanup events to the owner's appCachImpl listener on this handler's
 * thread, choosing the listener method by msg.what. If no listener is set, an event is dropped
 * rather than queued.
 */
package com.obvivex.tv.common.utils;

import android.os.Handler;
import android.os.Message;

import com.obvivex.tv.entities.AppCacheInfo;

class AppCacheHandler extends Handler {
	AppCacheHandler(AppCacheManager manager) {
		this.owner = manager;
	}
	final AppCacheManager owner;
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case AppCacheManager.SCANCACHESIZE: // 缓存大小
			// For SCANCACHESIZE, msg.obj must be a Long. Any other type throws ClassCastException,
			// and a null throws NullPointerException when it is unboxed.
			long size = (Long) msg.obj;
			if (owner.appCachImpl != null) {
				owner.appCachImpl.scanCacheAppSize(size);
			}
			break;
		case AppCacheManager.SCANCACHEINFO: // 缓存应用信息
			AppCacheInfo info = (AppCacheInfo) msg.obj;
			if (owner.appCachImpl != null) {
				owner.appCachImpl.scanCacheAppinfo(info);
			}
			break;
		case AppCacheManager.SCANCACHESUCCESS: // 扫描完成
			if (owner.appCachImpl != null) {
				// The total comes from owner.cacheSize, not from the message. The value reported
				// is whatever cacheSize holds when this message is handled.
				owner.appCachImpl.scanCacheAppSuccess(true, owner.cacheSize);
			}
			break;
		case AppCacheManager.CLEARCACHESUCCESS: // 清理完成
			if (owner.appCachImpl != null) {
				owner.appCachImpl.clearCacheAppSuccess(true);
			}
			break;
		case AppCacheManager.KILLPROCESSSUCCESS: // 结束进程完成
			if (owner.appCachImpl != null) {
				owner.appCachImpl.killProcessSuccess(true);
			}
			break;
		default:
			break;
		}
	}
}
