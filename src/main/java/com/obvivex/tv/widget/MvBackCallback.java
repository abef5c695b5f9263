/*
 * Callback pair, each method passing a key name string back.
 */
package com.obvivex.tv.widget;

public interface MvBackCallback {
	void backMVCollect(String keyName);

	void backMVPlayMode(String keyName);

}
