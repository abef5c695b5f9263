/*
 * One-method callback that delivers a single ApiResponse to its implementer.
 */
package com.obvivex.tv.callback;

import com.obvivex.tv.entities.ApiResponse;

public interface EntityBackListener {
   void back(ApiResponse apiResponse);
}
