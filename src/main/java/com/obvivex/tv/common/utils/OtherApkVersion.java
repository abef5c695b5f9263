/*
 * Holds a companion APK's type, download URL and version, all as strings.
 */
package com.obvivex.tv.common.utils;

public class OtherApkVersion {
	public String apk_type;
	public String apk_url;
	public String apk_version;
}
