/*
 * Key callbacks paired with the int constants 0 to 4; onKeyForPosition is overloaded, and one form
 * also receives the Android View.
 */
package com.obvivex.tv.callback;

import android.view.View;

public interface DirectionKeyListener {
	/**
	 * Five distinct int codes, numbered from 0 through 4 in order.
	 */
	public static final int LEFT = 0;
	public static final int RIGHT = 1;
	public static final int UP = 2;
	public static final int DOWN = 3;
	public static final int BACK = 4;

	void onKey(int NotifyListenerType);
	void onKeyForPosition(int NotifyListenerType, int position);
	void onKeyForPosition(View v,int NotifyListenerType, int position);
	void onPageCount(int NotifyListenerType,int pageCount);
}
