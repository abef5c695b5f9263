/*
 * One-method callback that hands an ApiResponse back to its implementer.
 */
package com.obvivex.tv.callback;

import com.obvivex.tv.entities.ApiResponse;

public interface EntityDoneListener {
    void back(ApiResponse entity);

}
