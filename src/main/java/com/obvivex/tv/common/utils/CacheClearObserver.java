package com.obvivex.tv.common.utils;

import android.content.pm.IPackageDataObserver;

/**
 * Delays the CLEARCACHESUCCESS message until 3 seconds after the last cache removal; removing first keeps
 * repeated completions from stacking messages.
 */
class CacheClearObserver extends IPackageDataObserver.Stub {

	final AppCacheManager owner;

	CacheClearObserver(AppCacheManager ownerClass) {
		this.owner = ownerClass;
	}

	@Override
	public void onRemoveCompleted(String packageName, boolean succeeded) {

		if (owner.mHandler != null) {
			owner.mHandler
					.removeMessages(AppCacheManager.CLEARCACHESUCCESS);
			owner.mHandler.sendEmptyMessageDelayed(
					AppCacheManager.CLEARCACHESUCCESS,
					3000L);
		}

	}
}
