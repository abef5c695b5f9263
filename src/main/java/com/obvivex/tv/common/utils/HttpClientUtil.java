/*
 * Wraps HttpURLConnection for simple requests. getHttpConnection and openConnection return a
 * connection and turn I/O failures into MyException, leaving the reading and disconnecting to the
 * caller. getConnection (GET) and postConnection (POST with a body) each open, read the whole
 * response as one string, and disconnect on their own. Both return null for any status other than
 * 200, and log failures before rethrowing them as a plain Exception.
 */
package com.obvivex.tv.common.utils;

import com.obvivex.common.player.utils.MyException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import org.apache.http.conn.ConnectTimeoutException;

public class HttpClientUtil {
	/**
	 * Timeouts in milliseconds for the GET and POST helpers; getHttpConnection sets its own 8000
	 * ms instead.
	 */
	private static final int CONNECT_TIMEOUT = 20000;
	private static final int READ_TIMEOUT = 20000;

	public static HttpURLConnection getHttpConnection(String urlStr)
	{
		
		HttpURLConnection conn=null;
		try {
			// openConnection already wraps URL and I/O errors in MyException, and those pass
			// through the second catch unchanged.
			conn=openConnection(urlStr);
			conn.setConnectTimeout(8000);
			conn.setReadTimeout(8000);
			// connect() only opens the link; the caller still has to read the response and
			// disconnect.
			conn.connect();

			return conn;
		} catch (IOException e) {
			throw new MyException(e);
		}catch(MyException e){
			throw e;
		}
	}
	
	public static HttpURLConnection openConnection(String urlStr)throws MyException
	{
		try {
			
			URL url=new URL(urlStr);
			HttpURLConnection conn=(HttpURLConnection)url.openConnection();
			
			return conn;
			
		}catch (MalformedURLException e) {
			throw new MyException("url is invalid",e);
		} catch (IOException e) {
			throw new MyException(e);
		}
		
	}
	
	
	public static String getConnection(String url) throws Exception {
		HttpURLConnection conn = null;
		BufferedReader reader = null;
		String backdata = null;
		StringBuffer strbuf = null;
		String string;
		try {
			URL realUrl = new URL(url);
			if (realUrl != null) {
				conn = (HttpURLConnection) realUrl.openConnection();
				conn.setRequestMethod("GET");
				conn.setConnectTimeout(CONNECT_TIMEOUT);
				conn.setReadTimeout(READ_TIMEOUT);
				strbuf = new StringBuffer();
				// Any status other than 200 skips the read, so backdata stays null and the method
				// returns null rather than throwing.
				if (conn != null && conn.getResponseCode() == 200) {
					reader = new BufferedReader(new InputStreamReader(
							conn.getInputStream()));
					// readLine drops line breaks, so a body of "a\nb" comes back as "ab".
					while ((string = reader.readLine()) != null) {
						strbuf.append(string);
					}
					backdata = strbuf.toString();
				}
			}
		} catch (ConnectTimeoutException cte) {
			Logger2.debug("Send POST request exception： ConnectTimeoutException!");
			throw new Exception(cte);
		} catch (MalformedURLException mue) {
			Logger2.debug("Send POST request exception： MalformedURLException!");
			throw new Exception(mue);
		} catch (IOException ioe) {
			Logger2.debug("Send POST request error：" + ioe.getMessage());
			throw new Exception(ioe);
		} catch (Exception e) {
			Logger2.debug("Send POST request error：" + e.getMessage());
			throw new Exception(e);
		} finally {
			// The reader is closed before the connection is dropped; a failed close is rethrown as
			// an Exception.
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {
					throw new Exception(e);
				}
			}
			if (conn != null) {
				conn.disconnect();
			}
		}
		return backdata;
	}

	public static String postConnection(String url, String params)
			throws Exception {
		HttpURLConnection conn = null;
		PrintWriter out = null;
		BufferedReader reader = null;
		StringBuffer strbuff = new StringBuffer();
		String string;
		String backdata = null;
		try {
			URL realUrl = new URL(url);
			conn = (HttpURLConnection) realUrl.openConnection();
			conn.setConnectTimeout(CONNECT_TIMEOUT);
			conn.setReadTimeout(READ_TIMEOUT);
			conn.setRequestProperty("accept", "*/*");
			conn.setRequestProperty("connection", "Keep-Alive");
			// Content-Length counts the encoded bytes in the same default charset the writer uses.
			conn.setRequestProperty("Content-Length", String.valueOf(params
					.getBytes().length));
			// setDoOutput must be set before getOutputStream so the request can carry a body.
			conn.setDoOutput(true);
			conn.setDoInput(true)
			;
			out = new PrintWriter(conn.getOutputStream());
			out.write(params);
			// Flushing pushes the buffered body out before getResponseCode waits for the reply.
			out.flush();
			// As with GET, only a 200 reply is read; any other status gives null.
			if (conn.getResponseCode() == 200) {
				reader = new BufferedReader(new InputStreamReader(
						conn.getInputStream()));
				while ((string = reader.readLine()) != null) {
					strbuff.append(string);
				}
				backdata = strbuff.toString();
			}
		} catch (ConnectTimeoutException cte) {
			Logger2.debug("Send POST request exception： ConnectTimeoutException!");
			throw new Exception(cte);
		} catch (MalformedURLException mue) {
			Logger2.debug("Send POST request exception： MalformedURLException!");
			throw new Exception(mue);
		} catch (IOException ioe) {
			Logger2.debug("Send POST request error：" + ioe.getMessage());
			throw new Exception(ioe);
		} catch (Exception e) {
			Logger2.debug("Send POST request error：" + e.getMessage());
			throw new Exception(e);
		} finally {
			// Failures while closing are only printed here, so they never replace the result or an
			// earlier exception.
			if (conn != null) {
				conn.disconnect();
			}
			try {
				if (out != null) {
					out.close();
				}
				if (reader != null) {
					reader.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return backdata;
	}
}
