/*
 * Fetches text pages over HTTP and pulls address fields out of them. getConnection does a GET that
 * accepts gzip, takes the charset from the Content-Type header when the header names one, and
 * returns the body with line breaks removed, or null on any failure. getIp uses that fetch and
 * cuts a quoted script value out of the page. getForeignIPAdress and getWebIp scan raw HTML for
 * marker words and take the text up to the next closing span.
 */
package com.obvivex.tv.common.utils;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.zip.GZIPInputStream;

public class NetUtils {
	private static final int CONNECT_TIMEOUT = 8000;
	private static final int READ_TIMEOUT = 8000;
	
	public static String getConnection(String url,String charsetName) {
		try {
			BufferedReader reader = null;
			URL realUrl = new URL(url);
			HttpURLConnection connection = (HttpURLConnection) realUrl.openConnection();
			connection.setDoOutput(false);
			connection.setRequestMethod("GET");
			connection.setRequestProperty("accept-encoding",
					"gzip,deflate");
			connection.setUseCaches(false);
			connection.setConnectTimeout(CONNECT_TIMEOUT);
			connection.setReadTimeout(READ_TIMEOUT);
			connection.setRequestProperty("Referer", url);
			connection.setRequestProperty("User-Agent", "Mozilla/5.0 (Windows NT 6.3; WOW64; rv:31.0) Gecko/20100101 Firefox/31.0");
			InputStream inputStream = connection.getInputStream();
			// With no Content-Encoding header, the value falls back to charsetName, and the gzip
			// check below then tests that string.
			String encodingString = connection.getContentEncoding();
			if(encodingString == null){
				encodingString = charsetName;
			}
			String contentType = connection.getHeaderField("Content-Type");
			// A charset in the header overrides the argument. For "text/html; charset=GBK",
			// splitting on ";" gives " charset=GBK", and the part after "=" becomes "GBK".
			if(contentType.contains("charset")){
				String[] strings = contentType.split("\\;");
				for (int i = 0; i < strings.length; i++) {
					if(strings[i].contains("charset")){
						charsetName = strings[i].split("\\=")[1];
						break;
					}
				}
			}
			if(encodingString.contains("gzip")){
				reader = new BufferedReader(new InputStreamReader(new GZIPInputStream(inputStream),charsetName));
			}else{
				reader = new BufferedReader(new InputStreamReader(inputStream,charsetName));
			}
			StringBuffer strbuf = new StringBuffer();
			String returnData = reader.readLine();
			// 循环遍历服务器返回过来的数据和字符，直到没有下一行；后续读取出错时返回已读到的数据
			while (null != returnData) {
				strbuf.append(returnData);
				// Setting returnData to null before each read is what ends the loop when readLine
				// throws.
				returnData = null;
				try {
					returnData = reader.readLine();
				} catch (Exception e) {
				}
			}
			return strbuf.toString();
		} catch (Exception e) {
			// Any failure here, such as a bad URL, an unknown charset name or a timeout, is logged
			// and the method returns null.
			e.printStackTrace();
			Logger2.debug("getResult request error："+e.getMessage());
		}
		return null;
	}
	
	/**
	 * Takes the text between "IPMessage" plus 2 chars and the next "</span>". A page without the
	 * marker or the closing tag gives null.
	 */
	public static String getForeignIPAdress(){
		String IP = null;
		try {
			URL ipUrl = new URL("http://www.cz88.net/ip/viewip778.aspx");
			BufferedReader reader = new BufferedReader(new InputStreamReader(ipUrl.openStream(),"UTF-8"));
			String strTableTitle = "IPMessage";
			StringBuffer htmlStr = new StringBuffer();
			String lineStr;
			while( (lineStr = reader.readLine() ) != null){
				htmlStr.append(lineStr+"\r\n");
			}
			reader.close();
			String tmpStr = htmlStr.toString();
			if(TextUtils.isEmpty(tmpStr)){
				return null;
			}
			int iTableBegin = tmpStr.indexOf(strTableTitle);
			if(iTableBegin < 0){
				return null;
			}
			// Example: in a page holding IPMessage"> x</span>, the start index skips the 9 marker
			// characters plus 2 and lands on x, and the end index is the next "</span>", giving
			// "x". A missing closing tag makes substring throw IndexOutOfBoundsException, which is
			// caught, so null is returned.
			IP = tmpStr.substring(iTableBegin+strTableTitle.length()+2,tmpStr.indexOf("</span>",iTableBegin+strTableTitle.length()+2));
			return IP;
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e2) {
			e2.printStackTrace();
		} catch (IOException e1) {
			e1.printStackTrace();
		} catch (IndexOutOfBoundsException e3) {
			e3.printStackTrace();
		}
		return IP;
	}
	
	//获取天气IP地址
	public static String getIp(){
		String ip = null;
		try {
			// A null result from getConnection makes contains throw inside the try, so the catch
			// logs it and null is returned.
			String data = getConnection("http://geoip.weather.com.cn/g/ip/","UTF-8");
			if(data.contains("var ip=\"")){
				// The 8 skipped characters are the script marker up to and including its opening
				// quote; the second cut stops at the closing quote and semicolon.
				data = data.substring(data.indexOf("var ip=\"")+8, data.length());
				data = data.substring(0, data.indexOf("\";"));
				// The pattern keeps only digits, commas, carets and dots, so any stray spaces or
				// letters are removed from the address.
				data = data.replaceAll("[^0-9,^.]", "");
				ip = data;
			}
		} catch (Exception e) {
			Logger2.debug("Get weather IP error!");
		}
		return ip;
	}
	
	/**
	 * Writes the results into the two caller-supplied buffers. Returns true when both fields were
	 * cut out, and false for an empty page or any exception.
	 */
	public static boolean getWebIp(String IpAdressURL,StringBuffer ip,StringBuffer adress){  
		
		
		try{
			boolean bError = false;  
			URL ipUrl = new URL(IpAdressURL);  
		
			BufferedReader reader = new BufferedReader(new InputStreamReader(ipUrl.openStream()) );  
			String strTableTitle = "IPMessage";  
			String strAddrTitle = "AddrMessage";  
			StringBuffer htmlStr = new StringBuffer("");  
			String lineStr;
			while(  (lineStr = reader.readLine() ) != null )  
			{  
				htmlStr.append(lineStr+"\r\n");  
			}  
			reader.close();  
			String tmpStr = htmlStr.toString();  
			// An empty page returns false and leaves both buffers untouched.
			if(  tmpStr.equals(null) || tmpStr.equals("") ){  
				bError = false;  
			}  
			else{  
				int iTableBegin = tmpStr.indexOf( strTableTitle);  
				int iTableEnd = tmpStr.indexOf("</span>", iTableBegin + strTableTitle.length()+2);  
				// delete clamps an end index past the buffer's length, so this empties ip whenever
				// the buffer is no longer than the page; otherwise the old text would stay in
				// front of the new value.
				ip.delete(0, tmpStr.length());  
				ip.append(tmpStr.substring(iTableBegin+strTableTitle.length()+2,iTableEnd));  
				// The address is cut in the same way from the second marker. If that marker or its
				// tag is missing, substring throws, the catch returns false, and ip may already
				// hold its new value.
				int iAddrBegin = tmpStr.indexOf( strAddrTitle);  
				int iAddrEnd = tmpStr.indexOf("</span>", iAddrBegin + strAddrTitle.length()+2);  
				adress.delete(0, tmpStr.length());  
				adress.append(tmpStr.substring(iAddrBegin+strAddrTitle.length()+2,iAddrEnd));  
				bError = true;  
			}  
			return bError;  
		}
		catch(Exception ex){
			return false;
		}
	}  
}
