/*
 * Callback that delivers a single int value through backPlay.
 */
package com.obvivex.tv.callback;

public interface BackPlayListener {
	void backPlay(int getselected);
}
