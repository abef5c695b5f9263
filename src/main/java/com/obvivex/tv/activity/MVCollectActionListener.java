/*
 * Callbacks the collect screen sends its delete-all, finish and key-down events to.
 */
package com.obvivex.tv.activity;

import android.view.KeyEvent;

public interface MVCollectActionListener {

	/***
	 * 删除所有按钮点击事件
	 */
	void OnDelAllBtnClick();

	/***
	 * 完成按钮点击事件
	 */
	void OnFinshedBtnClick();

	void OnKeyDownListener(int keyCode, KeyEvent event);
}
