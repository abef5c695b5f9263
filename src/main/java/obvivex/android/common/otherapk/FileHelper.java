package obvivex.android.common.otherapk;

import android.app.Activity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies a stream into a file under a given folder, such as a bundled apk out of the assets.
 */
public class FileHelper {
	final Activity activity;

	public FileHelper(Activity activity) {
		this.activity = activity;
	}

	public boolean isFileExist(String path) {
		return new File(path).exists();
	}

	/**
	 * Writes the stream to dir/fileName, making the folder when needed; returns the file, or null
	 * when the stream is null or the write fails.
	 */
	public File writeToSDFromInput(String dir, String fileName, InputStream input) {
		if (input == null)
			return null;
		File folder = new File(dir);
		// The mkdirs result is not checked. A failure surfaces as the IOException from opening the
		// file.
		if (!folder.exists()) {
			folder.mkdirs();
		}
		File file = new File(folder, fileName);
		OutputStream output = null;
		try {
			output = new FileOutputStream(file);
			byte[] buffer = new byte[4096];
			int len;
			while ((len = input.read(buffer)) != -1) {
				output.write(buffer, 0, len);
			}
			output.flush();
			return file;
		} catch (IOException e) {
			e.printStackTrace();
			// A partly written file is removed, so a failed copy leaves no file behind.
			file.delete();
			return null;
		} finally {
			// Only the output is closed here. The input stream stays with the caller.
			FileUtils.closeSliently(output);
		}
	}
}
