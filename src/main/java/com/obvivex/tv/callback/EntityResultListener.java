/*
 * Callback that delivers one ApiResponse through its single back method.
 */
package com.obvivex.tv.callback;

import com.obvivex.tv.entities.ApiResponse;

public interface EntityResultListener {
	void back(ApiResponse entity);
}
