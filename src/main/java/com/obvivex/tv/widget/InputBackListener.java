package com.obvivex.tv.widget;

/**
 * Receives the search text together with the input type it was entered in.
 */
public interface InputBackListener {

	/**
	 * 经收搜索框信息
	 * @param inputType 当前输入法
	 * @param searchMsg 当前搜索字段
	 */
	public void back(int inputType, String searchMsg);
	
}
