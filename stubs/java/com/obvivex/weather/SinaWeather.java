/*
 * Stand-in for the plugin class com.obvivex.weather.SinaWeather, which WeatherPluginTask loads from the downloaded
 * ObvivexPlayerUrl.apk through DexClassLoader. The plugin is not to be had; this class sits on the app's class path,
 * where DexClassLoader's parent finds it, and reads the weather the HTTP stand-in (stubs/server) serves:
 * [{"city_name","mmdd","week_w","details":[{"day_nd","image","temp_hl","weather_d","wind_d","wind_p","air_quality"}]}].
 */
package com.obvivex.weather;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class SinaWeather {
	public SinaWeather() {
	}

	public String getWetherByCity(String city) throws Exception {
		return get("city=" + URLEncoder.encode(city == null ? "" : city, "UTF-8"));
	}

	/** An empty ip means the caller's own address; the stand-in answers with its first city. */
	public String getWetherByIP(String ip) throws Exception {
		return get("ip=" + URLEncoder.encode(ip == null ? "" : ip, "UTF-8"));
	}

	private static String get(String query) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL("http://api2.tvportal.example/plugin/weather?" + query).openConnection();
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
