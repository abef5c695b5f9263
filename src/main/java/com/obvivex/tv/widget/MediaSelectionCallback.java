package com.obvivex.tv.widget;

/**
 * Receives the option chosen in the media settings menus.
 */
public interface MediaSelectionCallback {
	
	/**
	 * 码流
	 * @param index
	 * @param ScanModeStr 
	 */
	public void getClarty(int index, String ScanModeStr);

	/**
	 * 尺寸
	 * @param index
	 */
	public void getScale(int index);

	/**
	 * 关键词搜索
	 * @param keywords
	 */
	public void getVideoSource(String keywords);
	
	/**
	 * 音频源
	 * @param mediaSrc 
	 */
	public void getVideoMedia(String mediaSrc);

}
