/*
 * Gets the system input method manager from the context and asks it to show the soft keyboard for
 * a view with the implicit flag. It then returns that manager to the caller.
 */
package com.obvivex.tv.common.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class InputMethodHelper {
	//显示输入法
	public static InputMethodManager showInputMethod(View view,Context context){
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
		return imm;
	}
}
