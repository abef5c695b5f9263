/*
 * One-method callback that delivers an OnlineEpgPageInfo object to its implementer.
 */
package com.obvivex.tv.callback;

import com.obvivex.tv.entities.OnlineEpgPageInfo;

public interface OnlineEpgPageListener {
	void back(OnlineEpgPageInfo entity);
}
