/*
 * Loads a player class from an APK file when the task is built, then on a background thread calls
 * its six-argument player-URL method and passes the string result to the owner's listeners. The
 * constructor captures the request values. The method receives them in the order video, channel,
 * format, token and quality, followed by the owner's activity as the Context. The constructor
 * itself takes the APK path and name between the video and channel arguments.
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

class PlayerUrlTask extends AsyncTask {
	final ApkLoader owner;

	String videoId;
	String channelId;
	String format;
	String token;
	String quality;
	Object playerInstance;
	Method playerUrlMethod;
	/**
	 * found turns false only when the class is absent from the APK. Other load failures leave
	 * loaded false but found true, so runListener can tell the two cases apart.
	 */
	boolean loaded, found = true;

	PlayerUrlTask(ApkLoader loader, String videoId, String apkPath, String apkName,
		String channelId, String format, String token, String quality) {
		this.owner = loader;
		this.videoId = videoId;
		this.channelId = channelId;
		this.format = format;
		this.token = token;
		this.quality = quality;
		this.loaded = loadPlayerClass(apkPath, apkName);
	}

	@SuppressLint("NewApi")
	private boolean loadPlayerClass(String apkPath, String apkName) {
		// The dex path is apkPath plus apkName with no separator added, so apkPath needs a
		// trailing one.
		DexClassLoader loader = new DexClassLoader(apkPath + apkName, owner.activity
			.getDir("dex", Context.MODE_PRIVATE).getAbsolutePath(), null, owner.activity
			.getClassLoader());
		try {
			Class<?> playerClass = loader.loadClass("com.obvivex.playerurl.PlayerUrlActivity");

			playerInstance = playerClass.getConstructor().newInstance();
			playerUrlMethod = playerClass.getMethod("getPlayerUrl", String.class, String.class,
				String.class, String.class, String.class, Context.class);// 指定调用方法
			playerUrlMethod.setAccessible(true);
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

	protected String fetchPlayerUrl(String... params) {
		if (loaded) {
			try {
				Logger2.debug("===invoke===");
				// The params array is not used. A failed invocation is printed, and the method
				// then returns null to the listeners.
				return playerUrlMethod.invoke(playerInstance, videoId, channelId, format, token,
					quality, owner.activity).toString();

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
		return fetchPlayerUrl((String[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		deliverResult((String) result);
	}

	protected void deliverResult(String r) {
		super.onPostExecute(r);
		Logger2.debug("===onPostExecute===");
		// The log line runs even for a cancelled task, but a cancelled task skips both listeners.
		if (isCancelled()) return;

		if (owner.loadListener != null) owner.loadListener.end(r);
		if (owner.runListener != null) owner.runListener.end(r, found);
	}

}
