/*
 * Callback that receives two ints: a type code, then a count.
 */
package com.obvivex.tv.callback;

public interface BackCountListener {
	void onBackCount(int NotifyListenerType,int count);
}
