/*
 * Callback that receives one ApiResponse; several interfaces here share this exact shape.
 */
package com.obvivex.tv.callback;

import com.obvivex.tv.entities.ApiResponse;

public interface EntityAckListener {
	void back(ApiResponse entity);
}
