/*
 * Holds names and text used to install and start a third-party playback plugin APK and to read the
 * results. Some constants are exact console output lines, so a match depends on that output
 * keeping the same text.
 */
package com.obvivex.tv.common.utils;

/**
 * 第三方播放插件控制
 */
public class PluginConstants {

	final Constants host;
	public PluginConstants(Constants host){
		this.host=host;
	}
	public static final String IS_OBVIVEX_PLUGIN_APK="IS_OBVIVEX_PLUGIN_APK";//是否安装播放插件
	public static final String OBVIVEX_PLUGIN_NAME = "ObvivexPlugin.apk";//本地播放插件名称
	public static final String START_PLUGIN_APK_PACK_NAME = "com.obvivex.control.plugin";//播放插件包名
	/**
	 * The leading slash lets this be appended to the package name to form a component.
	 * START_PLUGIN_APK_PACK_NAME + this gives
	 * com.obvivex.control.plugin/com.obvivex.control.plugin.PluginMainActivity.
	 */
	public static final String START_PLUGIN_APK_CLASS_NAME = "/com.obvivex.control.plugin.PluginMainActivity";////播放插件入口类名（console启动插件使用）
	public static final String START_PLUGIN_APK_SERVICE_CLASS_NAME = "/com.obvivex.control.plugin.KeyServer";//播放插件后台服务类名（console启动插件使用）
	public static final String START_PLUGIN_APK_SUCCESS="Starting service: Intent { cmp=com.obvivex.control.plugin/.KeyServer }";//播放插件启动成功信息
	public static final String DEVICE_OFFINE="error: device offline";//安装插件时USB未连接上机顶盒
	public static final String INSTALL_PLUGIN_APK_SUCCESS = "Success";//安装apk成功
}
