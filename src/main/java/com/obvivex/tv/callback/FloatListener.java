/*
 * Callback that takes two booleans in a single setFloat call.
 */
package com.obvivex.tv.callback;

public interface FloatListener {
	void setFloat(boolean isFloat,boolean isBackExit);
}
