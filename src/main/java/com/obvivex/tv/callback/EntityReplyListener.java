/*
 * One-method callback that passes an ApiResponse back to its implementer.
 */
package com.obvivex.tv.callback;

import com.obvivex.tv.entities.ApiResponse;

public interface EntityReplyListener {
	void back(ApiResponse entity);
}
