/*
 * Callback with no arguments, signalled through keyUp.
 */
package com.obvivex.tv.callback;

public interface KeyUpListener {
	void keyUp();
}
