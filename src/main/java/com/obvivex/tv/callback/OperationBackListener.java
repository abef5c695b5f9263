/*
 * One-method callback that delivers an EpgPageInfo object to its implementer.
 */
package com.obvivex.tv.callback;

import com.obvivex.tv.entities.EpgPageInfo;

public interface OperationBackListener {
	void back(EpgPageInfo entity);
}
