/*
 * One-method callback that hands a TokenInfo back to its implementer.
 */
package com.obvivex.tv.callback;

import com.obvivex.tv.entities.TokenInfo;

public interface AdBackListener {
    void back(TokenInfo configInfo);
}
