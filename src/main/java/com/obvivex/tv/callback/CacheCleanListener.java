/*
 * Five callbacks: a boolean result for kill and for clear, a scan result with a long size, a
 * single AppCacheInfo, and a long size.
 */
package com.obvivex.tv.callback;

import com.obvivex.tv.entities.AppCacheInfo;

public interface CacheCleanListener {
	 void killProcessSuccess(boolean succeeded);

	 void scanCacheAppSuccess(boolean succeeded, long cacheSize);
	 
	 void scanCacheAppinfo(AppCacheInfo cacheApp);
	 
	 void scanCacheAppSize(long receiveLen);
	 
	 void clearCacheAppSuccess(boolean succeeded);
}
