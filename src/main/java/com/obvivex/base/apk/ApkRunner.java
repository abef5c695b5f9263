package com.obvivex.base.apk;

import android.app.Application;
import android.os.AsyncTask;

import com.obvivex.playerloader.StringCallback;

import dalvik.system.DexClassLoader;

import java.io.File;
import java.lang.reflect.Method;

/**
 * Runs the play-address plug-in (ObvivexPlayerUrl.apk in the app's files/apk folder, where
 * PlayerUrlLoader downloads it) from the application context: its PlayerUrlActivity turns a page
 * url into a play address, which is handed to the callback on the main thread (null on failure).
 */
public class ApkRunner {
	private static final String APK_FILE_NAME = "ObvivexPlayerUrl.apk";
	final Application application;

	public ApkRunner(Application application) {
		this.application = application;
	}

	public void loadingApkRunMethod(final String url, final StringCallback callback) {
		new AsyncTask<String, Void, String>() {
			@Override
			protected String doInBackground(String... params) {
				// The path must match where the plug-in file is placed; any failure to load or
				// call the plug-in is caught below and yields null.
				String apkPath = application.getFilesDir().getAbsolutePath() + File.separator + "apk" + File.separator
						+ APK_FILE_NAME;
				try {
					// Optimized dex goes to the private "dex" folder; the app's class loader is
					// the parent, so the plug-in can see the app's classes.
					DexClassLoader dexLoader = new DexClassLoader(apkPath, application.getDir("dex", 0).getAbsolutePath(),
							null, application.getClassLoader());
					Class<?> playerUrlActivity = dexLoader.loadClass("com.obvivex.playerurl.PlayerUrlActivity");
					Object target = playerUrlActivity.getConstructor().newInstance();
					// getPlayerUrl is looked up with two Object parameters; the same url is passed
					// for both.
					Method method = playerUrlActivity.getMethod("getPlayerUrl", Object.class, Object.class);
					Object result = method.invoke(target, url, url);
					return result == null ? null : result.toString();
				} catch (Exception e) {
					e.printStackTrace();
					return null;
				}
			}

			@Override
			protected void onPostExecute(String result) {
				// Runs on the main thread; the callback gets null when the background step failed
				// or the plug-in returned null.
				if (callback != null)
					callback.end(result);
			}
		}.execute(url);
	}
}
