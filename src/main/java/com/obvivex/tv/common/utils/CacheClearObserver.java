package com.obvivex.tv.common.utils;

import android.content.pm.IPackageDataObserver;

/**
 * Delays the 904 message until 3 seconds after the last cache removal; removing first keeps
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
					.removeMessages(904);
			owner.mHandler.sendEmptyMessageDelayed(
					904,
					3000L);
		}

	}
}
