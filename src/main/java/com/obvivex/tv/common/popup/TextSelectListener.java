/*
 * Receives the label chosen in KeyHintPopupWindow; it is called just before that popup closes.
 */
package com.obvivex.tv.common.popup;

public abstract interface TextSelectListener {
	public abstract void onBack(String s);
}
