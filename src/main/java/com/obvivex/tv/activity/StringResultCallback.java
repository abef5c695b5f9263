/*
 * Callback interface that delivers one string result through onBack.
 */
package com.obvivex.tv.activity;

public interface StringResultCallback {
	void onBack(String str);
}
