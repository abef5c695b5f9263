/*
 * Downloads one HTTP resource into saveDir/fileName on whatever thread runs it, reporting through
 * an optional DownloadCallback. It checks its three strings and the directory, requests the URL,
 * and skips the transfer when a file of the reported length already exists. Otherwise it streams
 * the body into a "_dw" file that is renamed to the target once the stream ends. Failures are
 * reported through onFailed with true as the first argument.
 */
package obvivex.android.common.download;

import android.text.TextUtils;

import com.obvivex.tv.common.utils.Logger2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadTask implements Runnable {

    private static final String TAG = DownloadTask.class.getSimpleName();

    /**
     * 下载地址
     */
    private String downloadPath;

    /**
     * 保存目录
     */
    private String saveDir;

    /**
     * 保存名称
     */
    private String fileName;

    /**
     * 回调接口
     */
    private DownloadCallback callback;

    public DownloadTask(String downloadPath, String saveDir, String fileName, DownloadCallback callback) {
	this.downloadPath = downloadPath;
	this.saveDir = saveDir;
	this.fileName = fileName;
	this.callback = callback;
    }

    @Override
    public void run() {
	download();
    }

    private void download() {

	// Each empty check returns before any disk or network work, so a bad argument never creates a
	// directory.
	if (TextUtils.isEmpty(this.downloadPath)) {
	    Logger2.debug(TAG, "文件下载地址不能为空!");
	    if (this.callback != null) {
		this.callback.onFailed(true, "文件下载地址为空.");
	    }
	    return;
	}
	Logger2.debug(TAG, "downloadPath : " + this.downloadPath);

	if (TextUtils.isEmpty(this.saveDir)) {
	    Logger2.debug(TAG, "文件保存路径不能为空!");
	    if (this.callback != null) {
		this.callback.onFailed(true, "文件保存路径为空.");
	    }
	    return;
	}

	if (TextUtils.isEmpty(this.fileName)) {
	    Logger2.debug(TAG, "文件保存名称不能为空!");
	    if (this.callback != null) {
		this.callback.onFailed(true, "文件保存名称为空.");
	    }
	    return;
	}

	File saveFile = new File(this.saveDir);

	if (!saveFile.exists()) {
	    saveFile.mkdirs();

	}

	// A path that exists as a plain file cannot hold the download, so the task stops there.
	if (saveFile.exists() && !saveFile.isDirectory()) {
	    Logger2.debug(TAG, "指定路径为文件,不是文件夹!");
	    if (this.callback != null) {
		this.callback.onFailed(true, "指定路径为文件,不是文件夹.");
	    }
	    return;
	}

	Logger2.debug(TAG, "Start download!");
	HttpURLConnection connection = null;
	InputStream inputStream = null;
	OutputStream outputStream = null;
	try {
	    URL url = new URL(this.downloadPath);
	    connection = (HttpURLConnection) url.openConnection();
	    connection.connect();

	    // Any status other than 200 ends the task before anything is written.
	    if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
		if (this.callback != null) {
		    this.callback.onFailed(true, "网络请求失败.");
		    Logger2.debug(TAG, "Network request fails !");
		}
		return;
	    }

	    // getContentLength gives -1 when the server sends no length, which turns off both the
	    // existing-file shortcut and progress reports.
	    int totalBytes = connection.getContentLength(); // 文件总大小
	    String filePath = this.saveDir + File.separator + this.fileName;
	    // 保存文件路径
	    Logger2.debug(TAG, "FilePath : " + filePath);

	    File fecheFile = new File(filePath);
	    // A file whose size equals the reported length counts as complete and gets onFinish
	    // without reading the body.
	    if (fecheFile.exists() && fecheFile.length() == totalBytes) {
		if (this.callback != null) {
		    this.callback.onFinish();
		    Logger2.debug(TAG, "File exists local!");
		}
		return;
	    }

	    // 先写入临时文件，下载完成后再重命名
	    String saveFilePath = filePath + "_dw";
	    File saveFile2 = new File(saveFilePath);
	    inputStream = connection.getInputStream();
	    outputStream = new FileOutputStream(saveFilePath);
	    long readBytes = 0;
	    int len;
	    byte[] bytes = new byte[4096];
	    while ((len = inputStream.read(bytes)) != -1) {
		// readBytes is a long so readBytes * 100 does not overflow on large files; e.g. 2,048 of
		// 8,192 bytes gives 204,800 / 8,192 = 25 percent.
		readBytes += len;
		if (totalBytes > 0 && this.callback != null) {
		    this.callback.onProgress((int) ((readBytes * 100) / totalBytes));
		}
		outputStream.write(bytes, 0, len);
	    }
	    if (saveFile2 != null) {
		// Renaming only after the loop keeps a partial body from this task out of the target name.
		saveFile2.renameTo(fecheFile);
	    }
	    if (this.callback != null) {
		this.callback.onFinish();
		Logger2.debug(TAG, "Finish download!");
	    }
	} catch (Exception e) {
	    // An exception whose text holds this Looper message ends the task with no onFailed call.
	    if (e.toString().contains("Can't create handler inside thread that has not called Looper.prepare()")) {
		return;
	    }
	    if (this.callback != null) {
		this.callback.onFailed(true, "网络请求异常 .");
		Logger2.debug(TAG, "Network request exception : " + e.getMessage());
	    }
	} finally {
	    try {
		// Output closes before input; an IOException from either close reports onFailed, which can
		// follow an onFinish already sent.
		if (outputStream != null) {
		    outputStream.close();
		}
		if (inputStream != null) {
		    inputStream.close();
		}
	    } catch (IOException e) {
		if (this.callback != null) {
		    this.callback.onFailed(true, "文件读取异常.");
		    Logger2.debug(TAG, "File read exception : " + e.getMessage());
		}
	    }
	    // Disconnect runs last, whether the task finished, returned early or threw.
	    if (connection != null) {
		connection.disconnect();
	    }
	}
    }
}
