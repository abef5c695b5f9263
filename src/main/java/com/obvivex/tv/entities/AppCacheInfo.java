/*
 * Holds one app's package name, display name, cache size as a long, and its icon Drawable.
 */
package com.obvivex.tv.entities;

import android.graphics.drawable.Drawable;

public class AppCacheInfo {

	public String packname;
	public String appname;
	public long cachesize;
	public Drawable icon;
 
}
