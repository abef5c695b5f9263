/*
 * Stand-in for the plugin class com.obvivex.playerurl.PlayerUrlActivity, which the app loads from the downloaded
 * ObvivexPlayerUrl.apk through DexClassLoader (obvivex.android.common.otherapk.PlayerUrlTask, LiveUrlTask). The
 * plugin is not to be had; this class sits on the app's class path, where DexClassLoader's parent finds it. It asks
 * the HTTP stand-in (stubs/server) to turn a catalogue link into play URLs.
 */
package com.obvivex.playerurl;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class PlayerUrlActivity {
	static final String BACKEND = "http://api2.tvportal.example/plugin/";

	public PlayerUrlActivity() {
	}

	/** JSON array of arrays of {link,high,client_url,iphone,website,et,error,source,header,st,orderNum}. */
	public String getPlayerUrl(String link, String channelId, String classId, String resourceId, String playerParam,
			Context context) throws Exception {
		return get(BACKEND + "playurl?link=" + URLEncoder.encode(link == null ? "" : link, "UTF-8") + "&classId="
				+ URLEncoder.encode(classId == null ? "" : classId, "UTF-8"));
	}

	/** The play addresses of a live stream: JSON array of {link,source}, link being its m3u8 URL. */
	public String getLiveM3U8Url(String url) throws Exception {
		return get(BACKEND + "live?url=" + URLEncoder.encode(url == null ? "" : url, "UTF-8"));
	}

	static String get(String url) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
		c.setConnectTimeout(10000);
		c.setReadTimeout(10000);
		try (InputStream in = c.getInputStream()) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			for (int n; (n = in.read(buf)) != -1;) out.write(buf, 0, n);
			return out.toString("UTF-8");
		} finally {
			c.disconnect();
		}
	}
}
