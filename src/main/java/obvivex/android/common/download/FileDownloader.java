package obvivex.android.common.download;

import android.os.Handler;

import com.obvivex.tv.common.utils.Logger2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a url into a temporary file, resuming from what the temporary file already holds, and
 * renames it to the destination once complete. A failed attempt is retried after the sleep time.
 */
public class FileDownloader {
	private static final String TAG = FileDownloader.class.getSimpleName();
	private static final int MAX_TRIES = 3;

	private final File destFile;
	private final File tempFile;
	private final String url;
	/** Expected size in bytes; 0 when unknown, then the server's length is used. */
	private long totalSize;
	private long sleepSeconds;
	/** Receives progress messages: arg1 = bytes so far, arg2 = total bytes (-1 unknown). */
	private Handler handler;

	public FileDownloader(File destFile, File tempFile, String url, long totalSize) {
		this.destFile = destFile;
		this.tempFile = tempFile;
		this.url = url;
		this.totalSize = totalSize;
	}

	public void setSleepSeconds(long sleepSeconds) {
		this.sleepSeconds = sleepSeconds;
	}

	public void setHandler(Handler handler) {
		this.handler = handler;
	}

	/**
	 * Blocks until the file is complete or every try has failed; returns whether destFile holds it.
	 */
	public boolean download() {
		// Every try resumes from whatever the temporary file holds after the previous one.
		for (int i = 0; i < MAX_TRIES; i++) {
			try {
				if (tryDownload()) {
					if (destFile.exists()) {
						// File.renameTo may fail onto an existing file on some platforms, so the
						// old destination is removed first. A failed rename is returned as false.
						destFile.delete();
					}
					return tempFile.renameTo(destFile);
				}
			} catch (IOException e) {
				Logger2.d(TAG, "download failed: " + e.getMessage());
			}
			// There is no sleep after the last try. An interrupt during the sleep ends the
			// download with false.
			if (i < MAX_TRIES - 1 && sleepSeconds > 0) {
				try {
					Thread.sleep(sleepSeconds * 1000);
				} catch (InterruptedException e) {
					return false;
				}
			}
		}
		return false;
	}

	private boolean tryDownload() throws IOException {
		long done = tempFile.exists() ? tempFile.length() : 0;
		// With a known size, a temporary file already that long counts as complete without any
		// request.
		if (totalSize > 0 && done >= totalSize) {
			return true;
		}
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setConnectTimeout(20000);
		conn.setReadTimeout(20000);
		if (done > 0) {
			// An open-ended range: with 1000 bytes held the request asks for bytes=1000-.
			conn.setRequestProperty("Range", "bytes=" + done + "-");
		}
		InputStream in = null;
		FileOutputStream out = null;
		try {
			int code = conn.getResponseCode();
			if (code == HttpURLConnection.HTTP_PARTIAL) {
				// A 206 body is only the remainder, so the total is held plus remaining, e.g. 1000
				// + 4000 = 5000.
				if (totalSize <= 0 && conn.getContentLength() >= 0)
					totalSize = done + conn.getContentLength();
			} else if (code == HttpURLConnection.HTTP_OK) {
				// the server ignored the range: start over
				done = 0;
				if (totalSize <= 0)
					totalSize = conn.getContentLength();
			} else {
				if (code == 416 && done > 0) {
					// the range cannot be served: start over on the next try
					tempFile.delete();
				}
				return false;
			}
			File parent = tempFile.getParentFile();
			if (parent != null && !parent.exists()) {
				parent.mkdirs();
			}
			in = conn.getInputStream();
			// Append only when resuming. A 200 reply has reset done to 0, so the file is
			// overwritten.
			out = new FileOutputStream(tempFile, done > 0);
			byte[] buffer = new byte[8192];
			int len;
			while ((len = in.read(buffer)) != -1) {
				out.write(buffer, 0, len);
				done += len;
				if (handler != null) {
					handler.obtainMessage(0, (int) done, (int) totalSize).sendToTarget();
				}
			}
			// An unknown total accepts whatever arrived. A short body returns false, and the next
			// try resumes from it.
			return totalSize <= 0 || done >= totalSize;
		} finally {
			if (in != null)
				in.close();
			if (out != null)
				out.close();
			conn.disconnect();
		}
	}
}
