/*
 * Two callbacks, each of which takes a single boolean argument.
 */
package com.obvivex.tv.callback;

public interface PlayerExitListener {
	void backNext(boolean ispre);
	void backExit(boolean isBackExit);
}
