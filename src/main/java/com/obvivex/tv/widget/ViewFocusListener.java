package com.obvivex.tv.widget;

import android.view.View;

/**
 * 类功能描述：view焦点变化接口
 */
public interface ViewFocusListener {

	/**
	 * @param v 当前焦点所在view
	 * @param hasFocus 是否获得焦点
	 */
	public void onFocusChange(View v, boolean hasFocus);

}
