/*
 * Raw AsyncTask that downloads the helper APK for an ApkLoader. doInBackground casts its
 * parameters to String[] and passes params[0], the URL, to a save into
 * <filesDir>/apk/ObvivexPlayerUrl.apk. The boolean travels as "true" or "false" to onPostExecute,
 * which calls the loader's DownloadListener on the UI thread.
 */
package obvivex.android.common.otherapk;

import android.os.AsyncTask;

import java.io.File;

class DownloadApkTask extends AsyncTask {
	final ApkLoader loader;

	DownloadApkTask(ApkLoader loader) {
		this.loader = loader;
	}

	protected String downloadInBackground(String... params) {
		String filePath = loader.activity.getFilesDir().getAbsolutePath()
				+ File.separator + "apk" + File.separator;
		File path = new File(filePath);
		if (!path.exists()) {
			path.mkdirs();
		}
		boolean result = loader.downloadingApkFromService(params[0],
				"ObvivexPlayerUrl.apk", path);
		return result ? "true" : "false";
	}

	protected void handleResult(String result) {
		super.onPostExecute(result);
		if ("true".equals(result)) {
			loader.downloadListener.end(true);
		} else {
			loader.downloadListener.end(false);
		}
	}

	@Override
	protected Object doInBackground(Object[] url) {
		return downloadInBackground((String[]) url);
	}

	@Override
	protected void onPostExecute(Object paramObject) {
		handleResult((String) paramObject);
	}
}
