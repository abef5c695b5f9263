/*
 * Asks a remote ad-info service which other APK to fetch, parses its XML reply, and decides
 * whether a download is needed. checkUpdateOtherApk reads the stored value, downloads and parses
 * the reply through parseOtherApkVersionXML and parseVerXML, which leave the result in a shared
 * field, then returns a URL to fetch or null. downLoadingPlayerParsApk starts that download, and
 * the SharedPreferences helpers read and write the stored value.
 */
package com.obvivex.tv.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URLConnection;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import obvivex.android.common.otherapk.ApkLoader;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

import com.obvivex.tv.callback.SuccessListener;

public class ApkUpdateChecker {
	private Activity activity;
	Context context;
	private Handler handler;
	private final String adsInfoUrl="http://client.tvservice.example/IService/IService_getAdsInfo.do?key=YOUR_API_KEY&position=apk";
	public static final String OTHER_APK_VERSION_KEY = "other_apk_version";
	/**
	 * Replaced only when the reply contains an Apk element, so a reply without one leaves an
	 * earlier result in place.
	 */
	private OtherApkVersion otherApkVersion;
	public SuccessListener mdowlondApkCallback;
	public ApkUpdateChecker(Context context, Activity activity, Handler handler) {
		this.context = context;
		this.activity = activity;
		this.handler = handler;
	}
	
	/**
	 * 检查其他APK版本更新
	 */
	public String checkUpdateOtherApk(Activity activity,boolean isWifi) {
		String versionUrl = null;
		InputStream inStream = null;
		BufferedReader in = null;
		// Falls back to "" when nothing is stored, so this is never null.
		String storedVersionId = getSharedPreferences(activity, OTHER_APK_VERSION_KEY);
		URLConnection urlConn;
		try {

			// A null connection returns null at once, before any parsing.
			urlConn = HttpClientUtil.getHttpConnection(adsInfoUrl);
			if (urlConn == null)
				return versionUrl;
			inStream = urlConn.getInputStream();
			in = new BufferedReader(new InputStreamReader(inStream,"UTF-8"));
			String s = in.readLine();
			// Lines are joined with no separator, so line breaks in the reply are dropped before
			// parsing.
			StringBuffer sb = new StringBuffer();
			while(s!=null){
				sb.append(s);
				s=in.readLine();
			}
			String resultXML=sb.toString();
			// The joined text is turned back into UTF-8 bytes because the parser takes a stream.
			inStream = new ByteArrayInputStream(resultXML.getBytes("UTF-8"));
			parseOtherApkVersionXML(inStream);
			// This local shadows the field and reads whatever parseVerXML just stored through the
			// setter.
			OtherApkVersion otherApkVersion = getOtherApkVersion();
			if(otherApkVersion!=null){
				versionUrl = otherApkVersion.apk_url;
				Logger2.i("是否强制下载播放apk："+isWifi);
				// The stored value is compared with apk_url: with "a.apk" stored and "a.apk"
				// returned, isWifi true gives null and no download, while isWifi false falls
				// through and returns "a.apk".
				if(storedVersionId != null && versionUrl != null && versionUrl != "0" && versionUrl.equals(storedVersionId) && isWifi) {
					Logger2.i("播放APK本地与服务器版本一致，无需下载");
					return null;
				}else if(versionUrl != null && !"".equals(versionUrl)) {
					// the version is stored once its download finishes (SplashApkDownloadCallback,
					// ApkDownloadListener), so a failed download is fetched again
					Logger2.i("播放APK本地与服务器版本一致,需要下载");
					return versionUrl;
				}else {
					return null;
				}
			}else {
				return versionUrl;
			}

			
		} catch (MalformedURLException exception) {
			exception.printStackTrace();
		} catch (IOException exception) {
			exception.printStackTrace();
		}catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (in != null)
					in.close();
				if (inStream != null)
					inStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}catch (Exception e) {
				e.printStackTrace();
			}
		}
		return null;
	}
	/**
	 * 获取版本更新信息
	 * 
	 * @param xml
	 *            :字符输入流(不能方的String中直接传递的流)
	 */
	public void parseOtherApkVersionXML(InputStream xml) throws IOException,
			ParserConfigurationException, SAXException {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// Entity references stay as reference nodes instead of being replaced with their text.
		factory.setExpandEntityReferences(false);
		Document doc = factory.newDocumentBuilder().parse(xml);
		Element root = doc.getDocumentElement();
		parseVerXML(root);
	}
	public void parseVerXML(Element root) {
		NodeList nodes = root.getElementsByTagName("Apk");

		if (nodes != null) {
			// Only the first Apk element counts; missing attributes read back as "" under DOM
			// rules, not null.
			Node version = nodes.item(0);// 只取第一个元素
			if (version != null && version.getNodeType() == Node.ELEMENT_NODE) {
				Element data = (Element) version;
				if (data != null) {
					OtherApkVersion otherApkVersion = new OtherApkVersion();
					try {
						otherApkVersion.apk_type = data
								.getAttribute("apk_type");
						otherApkVersion.apk_url = data
								.getAttribute("apk_url");
						otherApkVersion.apk_version = data
								.getAttribute("version");
					} catch (Exception e) {
						e.printStackTrace();
					}
					setOtherApkVersion(otherApkVersion);
				}
			}
		}
	}
	
	/**
	 * 下载远程apk
	 */
	public void downLoadingPlayerParsApk(String url) {
		// Uses the activity given to the constructor, not the one passed to checkUpdateOtherApk.
		ApkLoader apkLoader = new ApkLoader(activity);
		apkLoader.dowloadingApk(url, new ApkDownloadListener(this,url), ToolUtils.FULL_TASK_EXECUTOR);
	}
	
	public OtherApkVersion getOtherApkVersion() {
		return otherApkVersion;
	}


	public void setOtherApkVersion(OtherApkVersion otherApkVersion) {
		this.otherApkVersion = otherApkVersion;
	}


	public void setDowlondApkCallback(SuccessListener callback) {
		this.mdowlondApkCallback = callback;
	}
	
	public void setSharedPreferences(Context context, String key, String value) {
		SharedPreferences perferences = context.getSharedPreferences(
				"ObvivexSharedPreferences", Context.MODE_PRIVATE);
		String ret = perferences.getString(key, "");
		SharedPreferences.Editor editor = perferences.edit();
		editor.putString(key, value);
		// commit writes synchronously, so the value is on disk before this method returns.
		editor.commit();
	}
	public String getSharedPreferences(Context context, String key) {
		SharedPreferences perferences = context.getSharedPreferences(
				"ObvivexSharedPreferences", Context.MODE_PRIVATE);
		// Shares the "ObvivexSharedPreferences" file with setSharedPreferences; an absent key
		// yields "".
		return perferences.getString(key, "");
	}
}
