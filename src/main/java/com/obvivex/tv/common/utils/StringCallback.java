/*
 * Receives one string result; AccessTokenCallback passes null when no token arrives.
 */
package com.obvivex.tv.common.utils;

public interface StringCallback {

    void onBack(String value);
}
