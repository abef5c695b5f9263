/*
 * Loads a player class from an APK file when the task is built, then on a background thread calls
 * its live-stream method with the stored source URL and passes the resulting string to the owner's
 * listeners. Class loading runs in the constructor, so it happens on whichever thread creates the
 * task. Its outcome is kept in loaded and found for the later steps.
 */
package obvivex.android.common.otherapk;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.obvivex.tv.common.utils.Logger2;

import dalvik.system.DexClassLoader;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

class LiveUrlTask extends AsyncTask {
	final ApkLoader owner;

	String sourceUrl;
	Object playerInstance;
	Method liveUrlMethod;
	/**
	 * found stays true unless the class is missing from the APK. Listeners can therefore tell a
	 * missing class apart from other load failures, which leave loaded false but found true.
	 */
	boolean loaded, found = true;

	LiveUrlTask(ApkLoader loader, String apkPath, String apkName, String url) {
		this.owner = loader;
		this.sourceUrl = url;
		this.loaded = loadPlayerClass(apkPath, apkName);
	}

	@SuppressLint("NewApi")
	private boolean loadPlayerClass(String apkPath, String apkName) {
		// The dex path is apkPath and apkName joined with no separator, so apkPath must end with
		// one. Optimized output goes to the app's private "dex" directory, and the app's own class
		// loader is the parent.
		DexClassLoader loader = new DexClassLoader(apkPath + apkName, owner.activity
			.getDir("dex", Context.MODE_PRIVATE).getAbsolutePath(), null, owner.activity
			.getClassLoader());
		try {
			Class<?> playerClass = loader.loadClass("com.obvivex.playerurl.PlayerUrlActivity");

			playerInstance = playerClass.getConstructor().newInstance();
			liveUrlMethod = playerClass.getMethod("getLiveM3U8Url", String.class);// 指定调用方法
			liveUrlMethod.setAccessible(true);

			return true;
		} catch (ClassNotFoundException e) {
			found = false;
			Log.i("LoadingApk", e.toString());
		} catch (SecurityException e) {
			Log.i("LoadingApk", e.toString());
		} catch (NoSuchMethodException e) {
			Log.i("LoadingApk", e.toString());
		} catch (IllegalArgumentException e) {
			Log.i("LoadingApk", e.toString());
		} catch (InstantiationException e) {
			Log.i("LoadingApk", e.toString());
		} catch (IllegalAccessException e) {
			Log.i("LoadingApk", e.toString());
		} catch (InvocationTargetException e) {
			Log.i("LoadingApk", e.toString());
		}
		return false;
	}

	protected String fetchLiveUrl(String... params) {

		if (loaded) {
			try {
				Logger2.debug("===invoke===");
				// The params array is ignored. Any reflective failure is printed and falls through
				// to return null, which the listeners then receive.
				return liveUrlMethod.invoke(playerInstance, sourceUrl).toString();

			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	@Override
	protected Object doInBackground(Object... params) {
		return fetchLiveUrl((String[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		deliverResult((String) result);
	}

	protected void deliverResult(String r) {
		super.onPostExecute(r);
		if (isCancelled()) return;
		Logger2.debug("===onPostExecute===");
		if (owner.loadListener != null) owner.loadListener.end(r);
		// runListener gets the found flag as well as the URL, so it can report a missing player
		// class.
		if (owner.runListener != null) owner.runListener.end(r, found);
	}

}
