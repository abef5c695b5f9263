/*
 * String keys for passing a download URL and a save file name between components. The constructor
 * only keeps the given Constants.
 */
package com.obvivex.tv.common.utils;

/**
 * 所有跳转需要带的参数的统一集合类,参数统一存放，方便查找
 * 
 */
public class DownloadKeys {

	public static final String DOWNLOAD_URL = "download_url";
	public static final String FILE_SAVE_NAME = "file_save_name";
	final Constants constants;

	public DownloadKeys(Constants constants) {
		this.constants = constants;
	}
}
