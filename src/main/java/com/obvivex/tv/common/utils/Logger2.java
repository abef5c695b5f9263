/*
 * Wraps android.util.Log behind the compile-time DEBUG_MODE switch and uploads stored crash text.
 * With DEBUG_MODE false, debug, d and i write nothing, error logs any non-null message, and both
 * info overloads have empty bodies.
 */
package com.obvivex.tv.common.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.obvivex.tv.task.AsyncCommitLoggerTask;

public class Logger2 {
	
	private static final boolean DEBUG_MODE = false;
    
    /**
     * Reads the appended crash_logger preference and, when it is non-empty, starts an async upload
     * with device id, manufacturer, model, SDK level and app version. It returns false on every
     * path, including success.
     */
    public static boolean reportBug(Context context) {
    	
		try {
			String deviceId = null;
			String manufacturer = null;
			String model = null;
			String osVersion = null;
			String appVersion = null;
			
			String content = ToolUtils.getAppendSharedPreferences(context, "crash_logger");
			
			if(!TextUtils.isEmpty(content)){
				
				deviceId = SystemInfoUtils.getDeviceId(context);
				manufacturer = android.os.Build.MANUFACTURER;
				model = android.os.Build.MODEL;
				osVersion = String.valueOf(android.os.Build.VERSION.SDK_INT);
				appVersion = SystemInfoUtils.getClientVersionName(context);
				AsyncCommitLoggerTask task = new AsyncCommitLoggerTask(context, deviceId, manufacturer, model, osVersion, appVersion, content);
				task.executeAsyncTask(ToolUtils.FULL_TASK_EXECUTOR);
			}
			
			
		} catch (Exception e) {
			e.printStackTrace();
			debug("Failed to report bug to server.");
		}
        return false;
    }    
    
    public static void debug(String msg) {
    	
        if (DEBUG_MODE && msg != null) {
            Log.e("**KK**", msg);
        }
    }
    
    /**
     * The tag argument is ignored, and both debug overloads log at error level under the fixed
     * "**KK**" tag.
     */
    public static void debug(String tag, String msg) {
    	
        if (DEBUG_MODE && msg != null) {
            Log.e("**KK**", msg);
        }
    }

    public static void info(final String tag, final String msg) {
    }
    
    public static void info(final String msg) {
    }

    public static void d(String msg) {
        d("**KK**", msg);
    }

    public static void d(String tag, String msg) {
        if (DEBUG_MODE && msg != null) {
            Log.d(tag, msg);
        }
    }

    public static void i(String msg) {
        i("**KK**", msg);
    }

    public static void i(String tag, String msg) {
        if (DEBUG_MODE && msg != null) {
            Log.i(tag, msg);
        }
    }

    /**
     * This is the one method here not gated by DEBUG_MODE.
     */
    public static void error(String tag, String msg) {
        if (msg != null) {
            Log.e(tag, msg);
        }
    }
}
