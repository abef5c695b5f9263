/*
 * Callback that receives a boolean flag and a VersionInfo in one call.
 */
package com.obvivex.tv.callback;

import com.obvivex.tv.entities.VersionInfo;

public interface VersionCompleteListener {
	void onComplete(boolean isForce, VersionInfo version);
}
