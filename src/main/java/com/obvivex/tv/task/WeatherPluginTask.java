/*
 * Gets a weather report as a string by loading a class from a dex file at run time and calling one
 * of its methods by reflection. runTask first calls loadPlugin, which creates the plugin instance
 * and picks the method from weatherType, then invokes that method with city and returns its string
 * unchanged. A load or call failure gives null, and deliverResult passes the string, or null when
 * it is empty, to the StringCallback2.
 */
package com.obvivex.tv.task;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.common.utils.StringCallback2;

import dalvik.system.DexClassLoader;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class WeatherPluginTask extends BaseTask {
	private static final String TAG = WeatherPluginTask.class.getSimpleName();
	Context context;
	StringCallback2 callback;
	int weatherType;
	String city;
	/**
	 * plugin and method are set by loadPlugin and used only after it returns true.
	 */
	Object plugin;
	Method method;
	boolean loaded;
	private String dexPath;

	public WeatherPluginTask(Context context, String dexPath, int weatherType,
			String city, StringCallback2 callback) {
		super();
		this.context = context;
		this.weatherType = weatherType;
		this.city = city;
		this.callback = callback;
		this.dexPath = dexPath;
	}

	// loads the weather class from the given dex file and picks the lookup method by weatherType
	@SuppressLint("NewApi")
	private boolean loadPlugin(String filePath) {
		try {
			String path = filePath;
			// The optimized dex output goes to the app's private "dex" directory, and the app's
			// own class loader is the parent, so the plugin can see the app's classes.
			ClassLoader loader = new DexClassLoader(path, context.getDir("dex",
					0).getAbsolutePath(), null, context.getClassLoader());
			Class<?> cl = loader
					.loadClass("com.obvivex.weather.SinaWeather");

			Constructor<?> constructor = cl.getConstructor();
			plugin = constructor.newInstance();
			// 34 selects getWetherByCity and 17 selects getWetherByIP; both take city as their one
			// String argument.
			if (34 == weatherType) {
				method = cl.getDeclaredMethod("getWetherByCity", String.class);
				Logger2.d(TAG, "getWetherByCity : " + city);
			} else if (17 == weatherType) {
				method = cl.getDeclaredMethod("getWetherByIP", String.class);
				Logger2.d(TAG, "getWetherByIP : " + city);
			}
			method.setAccessible(true);
			return true;
		} catch (ClassNotFoundException e) {
			Logger2.d(TAG, "getWether : " + e.getMessage());
		} catch (SecurityException e) {
			Logger2.d(TAG, "getWether : " + e.getMessage());
		} catch (NoSuchMethodException e) {
			Logger2.d(TAG, "getWether : " + e.getMessage());
		} catch (IllegalArgumentException e) {
			Logger2.d(TAG, "getWether : " + e.getMessage());
		} catch (InstantiationException e) {
			Logger2.d(TAG, "getWether : " + e.getMessage());
		} catch (IllegalAccessException e) {
			Logger2.d(TAG, "getWether : " + e.getMessage());
		} catch (InvocationTargetException e) {
			Logger2.d(TAG, "getWether : " + e.getMessage());
		}
		return false;
	}

	@Override
	protected String runTask(String... params) {
		String result = null;
		loaded = loadPlugin(dexPath);
		if (!loaded) {
			result = null;
		} else {
			try {
				// The plugin is loaded again on every run; a successful call returns the plugin's
				// string directly.
				return (String) method.invoke(plugin, city);
			} catch (IllegalAccessException e) {
				Logger2.d(TAG, "getWether : " + e.getMessage());
			} catch (IllegalArgumentException e) {
				Logger2.d(TAG, "getWether : " + e.getMessage());
			} catch (InvocationTargetException e) {
				Logger2.d(TAG, "getWether : " + e.getMessage());
			}
		}
		return result;
	}

	protected void deliverResult(String result) {
		super.onPostExecute(result);
		// Unlike the other tasks, this callback runs even after cancellation, and only a null
		// callback suppresses it.
		if (callback != null) {
			if (!TextUtils.isEmpty(result)) {
				callback.onBack(result);
			} else {
				callback.onBack(null);
			}
		}
	}

	@Override
	protected void onPostExecute(Object result) {
		deliverResult((String) result);
	}
}
