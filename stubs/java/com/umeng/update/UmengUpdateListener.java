/* Stand-in for Umeng's update SDK (com.umeng.update), which no registry serves: the update-check callback. */
package com.umeng.update;

public interface UmengUpdateListener {
	void onUpdateReturned(int updateStatus, UpdateResponse updateInfo);
}
