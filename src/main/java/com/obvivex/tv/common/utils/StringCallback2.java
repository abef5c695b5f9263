/*
 * Callback that receives a raw result string; both weather callbacks parse it as a JSON array.
 */
package com.obvivex.tv.common.utils;

public interface StringCallback2
{
    public void onBack(String result);
}
