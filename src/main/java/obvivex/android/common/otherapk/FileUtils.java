/*
 * Static stream and file helpers for copying, URL downloads, HTTP content length, reading a whole
 * stream and saving bytes. The download overloads build on each other: the overwrite variant
 * checks for an existing file, the URL variant opens the stream, and the stream variant copies it
 * and closes it. Apart from closeSliently, which prints and swallows close errors, failures
 * propagate as IOException.
 */
package obvivex.android.common.otherapk;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class FileUtils {

	/**
	 * A null argument is ignored.
	 */
	public static void closeSliently(Closeable abc) {
		if (abc != null) {
			try {
				abc.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * The FileOutputStream truncates out, which is then filled in 1024-byte chunks.
	 */
	public static void copyFile(File in, File out) throws IOException {
		FileInputStream fis = new FileInputStream(in);
		FileOutputStream fos = new FileOutputStream(out);
		byte[] buf = new byte[1024];
		int i = 0;
		while ((i = fis.read(buf)) != -1) {
			fos.write(buf, 0, i);
		}
		fis.close();
		fos.flush();
		fos.close();
	}

	public static void download(InputStream input, String destPath)
			throws IOException {
		// destPath must have a parent directory, because getParentFile() returns null for a bare
		// file name.
		new File(destPath).getParentFile().mkdirs();

		BufferedInputStream bis = new BufferedInputStream(input);
		FileOutputStream fos = new FileOutputStream(destPath);
		BufferedOutputStream bos = new BufferedOutputStream(fos);

		byte data[] = new byte[16384];
		int count;
		while ((count = bis.read(data)) != -1) {
			bos.write(data, 0, count);
		}

		// The caller's stream is closed here, so it cannot be reused after this call.
		input.close();

		bis.close();
		bos.flush();
		fos.close();
		bos.close();
	}

	public static void download(String urlStr, String destPath)
			throws IOException {
		URL url = new URL(urlStr);
		InputStream input = url.openStream();
		download(input, destPath);
	}

	public static void download(String url, String destPath, boolean overwrite)
			throws IOException {
		// With overwrite false, the download is skipped whenever anything exists at destPath,
		// whatever its size.
		if (overwrite) {
			download(url, destPath);
		} else {
			File file = new File(destPath);
			if (!file.exists()) {
				download(url, destPath);
			}
		}

	}

	// 获取内容长度
	public static long getContentLength(String destUrl) throws IOException {
		// HEAD asks only for headers, so no body is transferred.
		return getContentLength(destUrl, "HEAD");
	}

	// 获取内容长度
	public static long getContentLength(String destUrl, String method)
			throws IOException {
		URL url = new URL(destUrl);
		HttpURLConnection con = (HttpURLConnection) url.openConnection();
		con.setRequestMethod(method);
		con.connect();
		// HttpURLConnection gives -1 when the length is unknown or too large for an int.
		long contentLength = con.getContentLength();
		con.disconnect();
		return contentLength;
	}
	
	// 读取输入流
	public static final String readStream(InputStream inputStream) throws IOException {
		return new String(readStreamAsByte(inputStream), "UTF8");
	}

	/**
	 * 读取输入流
	 * 
	 * @param inputStream 要读取的输入流
	 * @return 返回字节数组
	 * @throws IOException
	 */
	public static final byte[] readStreamAsByte(InputStream inputStream) throws IOException {
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		int len = 0;
		// Reads in 8192-byte blocks until end of stream, then closes the input stream.
		while ((len = inputStream.read(buffer)) != -1)
			outputStream.write(buffer, 0, len);
		inputStream.close();
		outputStream.flush();
		outputStream.close();
		return outputStream.toByteArray();
	}

	/**
	 * 
	 * 保存文件
	 * 
	 * @param data 文件内容
	 * 
	 * @param file 目标文件
	 * 
	 * @throws IOException
	 */

	public static final void saveFile(byte[] data, File file) throws IOException {

		file.getParentFile().mkdirs();

		// The false argument truncates rather than appends.
		FileOutputStream fos = new FileOutputStream(file, false);

		fos.write(data);

		fos.flush();

		fos.close();

	}

	/**
	 * 
	 * 保存文件
	 * 
	 * @param data 文件内容
	 * 
	 * @param fileNmae 文件名称
	 * 
	 * @throws IOException
	 */

	public static void saveFile(byte[] data, String fileNmae) throws IOException {
		// A relative name resolves against the process working directory.
		File file = new File(fileNmae);
		saveFile(data, file);

	}
}
