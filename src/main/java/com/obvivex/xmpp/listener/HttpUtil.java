/*
 * Thin wrappers over HttpURLConnection. getConnection and postConnection open a connection with
 * 20-second timeouts. They read the whole body line by line when the status is 200 and return null
 * otherwise, then close and disconnect in finally; exceptions from the request are logged through
 * Logger2 and rethrown wrapped in a plain Exception. getHttpConnection and openConnection instead
 * hand back the connection itself, so the caller reads from it and disconnects it.
 */
package com.obvivex.xmpp.listener;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import org.apache.http.conn.ConnectTimeoutException;

/**
 * http工具类
 * 
 */
public class HttpUtil {
	/**
	 * Both limits are in milliseconds: 20 * 1000 gives 20 seconds to connect and 20 seconds for
	 * each blocking read.
	 */
	private final static int CONNECT_TIMEOUT = 20 * 1000;
	private final static int READ_TIMEOUT = 20 * 1000;

	/**
	 * 发送Get请求，返回消息（注意传的参数）
	 * 
	 * @param urlPath
	 * @return 响应内容，响应码不是200时为 null
	 * @throws Exception
	 */
	public static String getConnection(String urlPath) throws Exception {
		String body = null;
		HttpURLConnection conn = null;
		BufferedReader br = null;
		try {
			URL url = new URL(urlPath);
			if (url != null) {
				conn = (HttpURLConnection) url.openConnection();
				if (conn != null) {
					conn.setRequestMethod("GET");
					conn.setConnectTimeout(CONNECT_TIMEOUT);
					conn.setReadTimeout(READ_TIMEOUT);
					StringBuffer buffer = new StringBuffer();
					// Any other status, such as 404 or 500, skips reading and throws nothing, so
					// the method returns null.
					if (null != conn
							&& conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
						br = new BufferedReader(new InputStreamReader(
								conn.getInputStream())); // 获取返回值
						String s = "";
						// readLine strips line terminators, so a body of "a\nb" comes back as
						// "ab".
						while (null != (s = br.readLine()))
							buffer.append(s);
						body = buffer.toString();
					}
				}
			}
			return body;
		} catch (ConnectTimeoutException e) {
			Logger2.d("Send POST request exception： ConnectTimeoutException!");
			throw new Exception(e);
		} catch (MalformedURLException e) {
			Logger2.d("Send POST request exception： MalformedURLException!");
			throw new Exception(e);
		} catch (IOException e) {
			Logger2.d("Send POST request error：" + e.getMessage());
			throw new Exception(e);
		} catch (Exception e) {
			Logger2.d("Send POST request error：" + e.getMessage());
			throw new Exception(e);
		} finally {
			// The reader is closed before the connection is disconnected; an IOException while
			// closing is thrown as Exception and replaces the normal return.
			if (null != br) {
				try {
					br.close();
				} catch (IOException e) {
					throw new Exception(e);
				}
			}
			if (null != conn)
				conn.disconnect();
		}
	}
	/**
	 * 发送httpget请求获取httpConnection库
	 * 
	 * @param uri
	 * @return
	 * @throws Exception
	 */
	public static HttpURLConnection getHttpConnection(String uri) throws Exception {
		HttpURLConnection connection;
		try {
			connection = openConnection(uri);
			// These 8-second limits are shorter than the 20 seconds used elsewhere, and connect()
			// opens the socket here, so connection failures surface in this method.
			connection.setConnectTimeout(8000);
			connection.setReadTimeout(8000);
			connection.connect();
			return connection;
		} catch (IOException e) {
			throw new Exception(e);
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Only creates the connection object: no timeouts are set and nothing is sent until the caller
	 * connects or reads.
	 */
	public static HttpURLConnection openConnection(String uri) throws Exception {
		HttpURLConnection connection;
		try {
			URL url = new URL(uri);
			connection = (HttpURLConnection) url.openConnection();
		} catch (MalformedURLException e) {
			// A malformed URL is reported with the message "url is invalid" and the original
			// exception as cause.
			throw new Exception("url is invalid", e);
		} catch (IOException e) {
			throw new Exception(e);
		}
		return connection;
	}

	/**
	 * 用POST方式发送httpConnection库
	 * 
	 * @param urlPath
	 * @param data
	 * @return 响应内容，响应码不是200时为 null
	 * @throws Exception
	 */
	public static String postConnection(String urlPath, String data)
			throws Exception {
		HttpURLConnection conn = null;
		StringBuffer buffer = new StringBuffer();
		BufferedReader br = null;
		PrintWriter writer = null;
		String body = null;
		try {
			URL url = new URL(urlPath);
			conn = (HttpURLConnection) url.openConnection();
			conn.setConnectTimeout(CONNECT_TIMEOUT);
			conn.setReadTimeout(READ_TIMEOUT);
			conn.setRequestProperty("accept", "*/*");
			conn.setRequestProperty("connection", "Keep-Alive");
			// getBytes() uses the platform default charset, as does the PrintWriter below, so the
			// length matches the bytes written; for "a=1" it is 3.
			conn.setRequestProperty("Content-Length", String.valueOf(data
					.getBytes().length));
			// setDoOutput(true) must come before getOutputStream, and on HttpURLConnection it also
			// switches the request method from GET to POST.
			conn.setDoOutput(true);
			conn.setDoInput(true);
			writer = new PrintWriter(conn.getOutputStream());
			// 发送消息
			writer.write(data);
			// flush输出流的缓冲
			writer.flush();

			// 定义BufferedReader输入流来读取URL的响应
			if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
				br = new BufferedReader(new InputStreamReader(
						conn.getInputStream()));
				String s = "";
				// As in getConnection, line breaks are dropped from the body.
				while (null != (s = br.readLine()))
					buffer.append(s);
				body = buffer.toString();
			}
			return body;
		} catch (ConnectTimeoutException e) {
			Logger2.d("Send POST request exception： ConnectTimeoutException!");
			throw new Exception(e);
		} catch (MalformedURLException e) {
			Logger2.d("Send POST request exception： MalformedURLException!");
			throw new Exception(e);
		} catch (IOException e) {
			Logger2.d("Send POST request error：" + e.getMessage());
			throw new Exception(e);
		} catch (Exception e) {
			Logger2.d("Send POST request error：" + e.getMessage());
			throw new Exception(e);
		} finally {
			// Unlike getConnection, this disconnects before closing the streams, and close
			// failures are only printed, not rethrown.
			if (null != conn)
				conn.disconnect();
			try {
				if (writer != null) {
					writer.close();
				}
				if (br != null) {
					br.close();
				}
			} catch (IOException ex) {
				ex.printStackTrace();
			}
		}
	}
}
