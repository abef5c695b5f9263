/*
 * Fetches a helper APK saved as ObvivexPlayerUrl.apk and starts background tasks that work with
 * it. A download goes through DownloadApkTask, which calls back into downloadingApkFromService and
 * then reports to the stored DownloadListener. downFile instead copies a same-named asset into a
 * directory if the file is missing. The run methods build a PlayerUrlTask or LiveUrlTask pointed
 * at the APK and store the given listener on this loader, which is passed to the task. They also
 * keep the task so the stop methods can cancel it. Each call overwrites the listener field, so
 * only the latest listener of each kind is held.
 */
package obvivex.android.common.otherapk;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Build;
import com.obvivex.tv.storage.FileUtils;
import obvivex.android.common.download.FileDownloader;

import java.io.File;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ApkLoader {
	private static final String apkFileName = "ObvivexPlayerUrl.apk";
	/**
	 * Fixed pool of five threads used by the run methods on API 11 and later, so at most five of
	 * these tasks run at once. Being static, it is shared by every ApkLoader instance.
	 */
	public static ExecutorService FULL_TASK_EXECUTOR = Executors.newFixedThreadPool(5);
	/**
	 * Read directly by DownloadApkTask to find the files directory; also the source of assets and
	 * storage paths here.
	 */
	Activity activity;
	DownloadListener downloadListener;
	/**
	 * Last task started by loadingApkRunMethodNew; stopTvAsyncTask cancels it.
	 */
	public PlayerUrlTask loadTVAsyncTask;
	LoadListener loadListener;
	/**
	 * Last task started by loadingApkRunOnlive; stopOnliveAsyncTask cancels it.
	 */
	public LiveUrlTask onliveAsyncTask;
	RunListener runListener;

	public ApkLoader(Activity activity) {
		this.activity = activity;
	}

	public void dowloadingApk(String apkFilePath, DownloadListener loadlistener) {
		dowloadingApk(apkFilePath, loadlistener, null);
	}

	/**
	 * The listener is stored before the task starts because DownloadApkTask reads it in
	 * onPostExecute. The given executor is used only on API 11 and later; with a null service, or
	 * on older versions, execute() uses AsyncTask's default executor.
	 */
	public void dowloadingApk(String apkFilePath, DownloadListener loadlistener, ExecutorService service) {
		downloadListener = loadlistener;
		DownloadApkTask task = new DownloadApkTask(this);
		if (service != null) {
			if (Build.VERSION.SDK_INT < 11) {
				task.execute(new String[] { apkFilePath });
			} else {
				task.executeOnExecutor(service, new String[] { apkFilePath });
			}
		} else {
			task.execute(new String[] { apkFilePath });
		}

	}

	// 返回 1：文件已存在；0：已从 assets 写出；-1：失败
	public int downFile(String desFilePath, String desFileName, String assetsFilePath) {
		InputStream inputStream = null;
		int result = -1;
		try {
			FileHelper fileHelper = new FileHelper(activity);
			// The two parts are joined with no separator, so desFilePath must already end with
			// one.
			if (fileHelper.isFileExist(desFilePath + desFileName) != true) {
				// The asset is looked up by desFileName, so the asset and the destination share a
				// name; assetsFilePath is not read.
				inputStream = getFromAssets(desFileName);
				File file = fileHelper.writeToSDFromInput(desFilePath,
						desFileName, inputStream);
				if (file == null) {
					return result;
				} else {
					result = 0;
				}
			} else {
				result = 1;
			}
		} catch (Exception e) {
			// An exception during the check or the copy leaves result at -1.
			e.printStackTrace();
		} finally {
			try {
				if (inputStream != null) {
					inputStream.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	/**
	 * Writes through a file named _temp in destDir, a fixed name per directory. The method returns
	 * whatever FileDownloader.download() reports.
	 */
	public boolean downloadingApkFromService(String url, String fileName, File destDir) {
		File destFile = new File(destDir, fileName);
		File tempFile = new File(destDir, "_temp");
		long totalSize = 0;
		FileDownloader downloader = new FileDownloader(destFile, tempFile, url, totalSize);
		long sleepSeconds = 5;
		downloader.setSleepSeconds(sleepSeconds);
		downloader.setHandler(null);
		return downloader.download();
	}

	public InputStream getFromAssets(String fileName) {
		// Stays null when the asset cannot be opened, so callers must handle a null stream;
		// closing it is the caller's job.
		InputStream in = null;
		try {
			in = activity.getResources().getAssets().open(fileName);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return in;
	}

	public void loadingApkRunMethod(String providerCode, String videoId, String videoQuality, String menuQuality, String fileType, LoadListener loadListener1) {
		loadListener = loadListener1;
		// Passes the directory <filesDir>/apk/ and the file name separately; this is the same
		// place DownloadApkTask saves the APK.
		String versionName = activity.getFilesDir().getAbsolutePath()
				+ File.separator + "apk" + File.separator;
		PlayerUrlTask task = new PlayerUrlTask(this, providerCode, versionName,
				apkFileName, videoId, videoQuality, menuQuality, fileType);
		// Runs on the default executor and is not stored, so stopTvAsyncTask cannot cancel this
		// task.
		task.execute(new String[] { "" });
	}

	public void loadingApkRunMethodNew(String providerCode, String videoId, String videoQuality, String menuQuality, String fileType, RunListener listen) {
		runListener = listen;
		// Unlike loadingApkRunMethod, the APK comes from the storage FileUtils directory and the
		// full absolute path is passed with an empty file name.
		File file = new File(FileUtils.getFilePath(activity), apkFileName);
		file.exists();
		String apkPath = file.getAbsolutePath();
		loadTVAsyncTask = new PlayerUrlTask(this, providerCode, apkPath, "", videoId, videoQuality, menuQuality, fileType);
		// Below API 11, execute() is used; later versions run on the shared five-thread pool.
		if (Build.VERSION.SDK_INT < 11) {
			loadTVAsyncTask.execute(new String[] { providerCode });
		} else {
			loadTVAsyncTask.executeOnExecutor(FULL_TASK_EXECUTOR, new String[] { providerCode });
		}
	}

	/**
	 * Same setup as loadingApkRunMethodNew, but builds a LiveUrlTask from OlApkCall and stores it
	 * for stopOnliveAsyncTask.
	 */
	public void loadingApkRunOnlive(String OlApkCall, RunListener listen) {
		runListener = listen;
		File file = new File(FileUtils.getFilePath(activity), apkFileName);
		file.exists();
		String apkPath = file.getAbsolutePath();
		onliveAsyncTask = new LiveUrlTask(this, apkPath, "", OlApkCall);
		if (Build.VERSION.SDK_INT < 11) {
			onliveAsyncTask.execute(new String[] { "" });
		} else {
			onliveAsyncTask.executeOnExecutor(FULL_TASK_EXECUTOR, new String[] { "" });
		}
	}

	public void stopOnliveAsyncTask() {
		// Cancels only a task that exists, is not finished and is not already cancelled;
		// cancel(true) also interrupts its running thread. Calling this before any task has
		// started does nothing.
		if (onliveAsyncTask != null && onliveAsyncTask.getStatus() != AsyncTask.Status.FINISHED && !onliveAsyncTask.isCancelled()) {
			onliveAsyncTask.cancel(true);
		}
	}

	public void stopTvAsyncTask() {
		if (loadTVAsyncTask != null && loadTVAsyncTask.getStatus() != AsyncTask.Status.FINISHED && !loadTVAsyncTask.isCancelled()) {
			loadTVAsyncTask.cancel(true);
		}
	}
}
