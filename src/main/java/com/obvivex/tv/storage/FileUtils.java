package com.obvivex.tv.storage;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Files kept in the app's private files folder: cached json, saved objects and downloads.
 */
public class FileUtils {

	/**
	 * The app's files folder; downloads and cached files are stored directly under it.
	 */
	public static String getFilePath(Context context) {
		return context.getFilesDir().getAbsolutePath();
	}

	public static boolean isFileExists(String path) {
		return path != null && new File(path).exists();
	}

	/**
	 * Reads the whole named file; a missing file throws FileNotFoundException.
	 */
	public static byte[] readByte(Context context, String fileName) throws IOException {
		FileInputStream in = context.openFileInput(fileName);
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int len;
			while ((len = in.read(buffer)) != -1) {
				out.write(buffer, 0, len);
			}
			return out.toByteArray();
		} finally {
			in.close();
		}
	}

	/**
	 * Replaces the named file with the text; a failed write is only printed.
	 */
	public static void save(Context context, String fileName, String content) {
		if (content == null)
			return;
		FileOutputStream out = null;
		try {
			out = context.openFileOutput(fileName, Context.MODE_PRIVATE);
			out.write(content.getBytes());
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
				}
			}
		}
	}

	/**
	 * Returns the object saved under the name, or null when there is none or it cannot be read.
	 */
	public static Object readObject(Context context, String fileName) {
		ObjectInputStream in = null;
		try {
			in = new ObjectInputStream(context.openFileInput(fileName));
			return in.readObject();
		} catch (Exception e) {
			return null;
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
				}
			}
		}
	}

	/**
	 * Serializes the object under the name; null is saved too, so readObject then gives null.
	 */
	public static void saveObject(Context context, String fileName, Object object) throws IOException {
		ObjectOutputStream out = new ObjectOutputStream(context.openFileOutput(fileName, Context.MODE_PRIVATE));
		try {
			out.writeObject(object);
		} finally {
			out.close();
		}
	}
}
