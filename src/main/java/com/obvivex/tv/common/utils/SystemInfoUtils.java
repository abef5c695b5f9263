/*
 * Gathers device facts for the app through static helpers: screen metrics, memory, app version,
 * network addresses, location and a device identifier. Most lookups catch their exceptions and
 * return a fixed "Not Found ..." text, null or -1 instead of throwing. getDeviceId chains
 * getWifiMacAddress, getEthMacAddress and getIMEI, and depends on those exact fallback texts. The
 * two getCurDateFromNetwork overloads start the network time tasks on
 * ToolUtils.FULL_TASK_EXECUTOR.
 */
package com.obvivex.tv.common.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.TextView;

import com.obvivex.tv.callback.LongBackListener;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.List;

/**
 * 系统信息获取 工具类
 * 
 */
public class SystemInfoUtils {
	/**
	 * The lowest byte comes first. For example, 0x0100A8C0 gives 192.168.0.1.
	 */
	private static String intToIpString(int i) {

		return (i & 0xFF) + "." + ((i >> 8) & 0xFF) + "." + ((i >> 16) & 0xFF) + "." + (i >> 24 & 0xFF);

	}

	// px --> dip
	public static int px2dip(Context context, float pxValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncation rounds to the nearest value. For example, 301 px at density
		// 2.0 gives 150.5 + 0.5, which becomes 151.
		return (int) (pxValue / scale + 0.5f);
	}

	// dip --> px
	public static int dipToPx(Context context, int dip) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// For example, 10 dip at density 1.5 gives 15 + 0.5, which truncates to 15.
		return (int) (dip * scale + 0.5f);

	}

	public static int getClientVersion(Context ctx) {
		int versionCode = -1;
		try {
			versionCode = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			Logger2.debug("AttriExtractor ClientVersion:", e.toString());
		}
		// The result is -1 only when the package lookup fails. Otherwise it is the real
		// versionCode.
		return -1 == versionCode ? -1 : versionCode;
	}

	public static String getClientVersionName(Context ctx) {
		String versionCode = null;
		try {
			versionCode = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			Logger2.debug("AttriExtractor ClientVersionName:", e.toString());
		}
		// Callers get a readable text instead of null when the package lookup fails.
		return null == versionCode ? "Not Found ClientVersionName" : versionCode;
	}

	/**
	 * 获得手机当前时间
	 */
	public static void getCurDateFromNetwork(final TextView v) {
		NetworkTimeTextTask task = new NetworkTimeTextTask(v);
		// The task's listener-free variant shares the 4-thread pool with other ToolUtils work.
		task.executeAsyncTask(ToolUtils.FULL_TASK_EXECUTOR);
	}

	public static void getCurDateFromNetwork(LongBackListener callback) {
		NetworkTimeTask task = new NetworkTimeTask(callback);
		task.executeAsyncTask(ToolUtils.FULL_TASK_EXECUTOR);
	}

	/**
	 * 设备识别码
	 * 
	 * @return
	 */
	public static String getDeviceId(Context pContext) {
		// The fallback order is Wi-Fi MAC, then eth0 MAC, then IMEI, then ANDROID_ID. MACs are
		// returned without separators. The checks compare against the exact sentinel texts
		// returned by getWifiMacAddress and getIMEI, so those texts must stay in step. Any
		// exception along the chain yields null.
		String deviceId = null;
		try {
			String localMac = getWifiMacAddress(pContext);
			if (!"Not Found LocalMacAddress".equals(localMac)) {

				deviceId = getMacForDeviceInfo(localMac);
			} else {
				String macAddress = getEthMacAddress();
				if (null != macAddress) {
					deviceId = getMacForDeviceInfo(macAddress);
				} else {
					// 手機卡優先
					deviceId = getIMEI(pContext);
					if ("Not Found IMEI".equals(deviceId)) {
						// 設備ID
						deviceId = Settings.Secure.getString(pContext.getContentResolver(), Settings.Secure.ANDROID_ID);
					}
				}

			}

		} catch (Exception e) {
			e.printStackTrace();
			deviceId = null;
		}

		return deviceId;
	}

	// mac地址
	public static String getEthMacAddress() {
		String eth_mac = null;
		try {
			String result = loadFileAsString("/sys/class/net/eth0/address");
			// 17 characters is the length of a colon-separated MAC, so this drops the trailing
			// newline. A file shorter than that throws StringIndexOutOfBoundsException, which this
			// catch does not handle.
			eth_mac = result.toUpperCase().substring(0, 17);
		} catch (IOException e) {
			e.printStackTrace();

		}
		return eth_mac;
	}

	/**
	 * 获取IMEI
	 * 
	 * @return
	 */
	public static String getIMEI(Context pContext) {
		String imei = null;
		try {
			TelephonyManager tm = (TelephonyManager) pContext.getSystemService(Context.TELEPHONY_SERVICE);
			imei = tm.getDeviceId();
		} catch (Exception e) {
			e.printStackTrace();
			Logger2.debug("AttriExtractor IMEI:", e.toString());
		}
		// Returns the fixed text when the service gives null or throws, which getDeviceId relies
		// on.
		return null == imei ? "Not Found IMEI" : imei;
	}

	/**
	 * 获取wifi的IP地址
	 * 
	 * @return
	 */
	public static String getLocalIP(Context context) {
		WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		// 未开启wifi时先开启
		if (!wm.isWifiEnabled()) {
			wm.setWifiEnabled(true);
		}
		return intToIpString(wm.getConnectionInfo().getIpAddress());
	}

	/**
	 * 获取第一个非回环的IP地址
	 * 
	 * @return
	 */
	public static String getLocalIpAddress() {
		try {
			// Returns the first non-loopback address in interface enumeration order. That address
			// may be IPv6.
			for (Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces(); interfaces
					.hasMoreElements();) {
				Enumeration<InetAddress> addresses = interfaces.nextElement().getInetAddresses();
				while (addresses.hasMoreElements()) {
					InetAddress address = addresses.nextElement();
					if (!address.isLoopbackAddress()) {
						return address.getHostAddress().toString();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			Logger2.debug("AttriExtractor LocalIpAddress :", e.toString());
		}
		return "Not Found LocalIpAddress";
	}

	/**
	 * 获取最后已知的经纬度
	 * 
	 * @return
	 */
	public static String getLocationInfo(Context pContext) {
		try {
			LocationManager lm = (LocationManager) pContext.getSystemService(Context.LOCATION_SERVICE);
			List<String> providers = lm.getProviders(true);
			// 从后往前查找可用的位置
			for (int i = providers.size() - 1; i >= 0; i--) {
				Location location = lm.getLastKnownLocation(providers.get(i));
				if (location != null) {
					return "Longitude :" + location.getLongitude() + ",Latitude :" + location.getLatitude();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			Logger2.debug("AttriExtractor LocationInfo :", e.toString());
		}
		return "Not Found LocationInfo";
	}

	// MAC地址中的":"和"-"去掉
	public static String getMacForDeviceInfo(String mac) {
		// Only the first separator kind found is removed, and the result is lowercased only in
		// that case. For example, "AA:BB:CC:DD:EE:FF" becomes "aabbccddeeff", while a string with
		// no separator keeps its case.
		if (mac.contains("-")) {
			mac = mac.replace("-", "").toLowerCase();
		} else if (mac.contains(":")) {
			mac = mac.replace(":", "").toLowerCase();
		} else if (mac.contains(".")) {
			mac = mac.replace(".", "").toLowerCase();
		}
		return mac;
	}

	/**
	 * 获得当前可用内存
	 * 
	 * @param context
	 * @return
	 */
	public static long getMemory(Context context) {
		// 获得ActivityManager服务的对象
		ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		// 获得MemoryInfo对象
		ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
		// 获得系统可用内存，保存在MemoryInfo对象上
		activityManager.getMemoryInfo(memoryInfo);
		long memSize = memoryInfo.availMem;

		// availMem is in bytes, so this returns kilobytes.
		return memSize / 1024;
	}

	/**
	 * 获取手机型号
	 * 
	 * @return
	 */
	public static String getMobileModel() {
		return android.os.Build.MODEL;
	}

	/**
	 * 获取系统版本信息：SDK-厂商-产品
	 * 
	 * @return
	 */
	public static String getOSVersionInfo() {
		// For example, the result has the form "<sdk>-<manufacturer>-<product>", with the SDK
		// level as the legacy string field.
		return Build.VERSION.SDK + "-" + Build.MANUFACTURER + "-" + Build.PRODUCT;
	}

	/**
	 * 获取手机当前的屏幕密度
	 * 
	 * @param context
	 * @return
	 */
	public static float getScreenDensity(Context context) {

		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics dm = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(dm);
		return dm.density;
	}

	/**
	 * 获取手机当前的屏幕高度
	 * 
	 * @param context
	 * @return
	 */
	public static int getScreenHeight(Context context) {

		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

		DisplayMetrics dm = new DisplayMetrics();

		wm.getDefaultDisplay().getMetrics(dm);
		return dm.heightPixels;
	}

	/**
	 * 获取手机当前的屏幕宽度
	 * 
	 * @param context
	 * @return
	 */
	public static int getScreenWidth(Context context) {

		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics dm = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(dm);
		return dm.widthPixels;
	}

	public static String getVersionName(Context context) {

		PackageManager pm = context.getPackageManager();
		PackageInfo pInfo = null;
		try {
			pInfo = pm.getPackageInfo(context.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// Unlike getClientVersionName, this returns null on failure rather than a text.
		return pInfo == null ? null : pInfo.versionName;
	}

	/**
	 * 获取手机的mac地址
	 * 
	 * @return
	 */
	public static String getWifiMacAddress(Context pContext) {
		try {
			WifiManager wm = (WifiManager) pContext.getSystemService(Context.WIFI_SERVICE);
			String result = wm.getConnectionInfo().getMacAddress();
			// mac地址
			if (null != result && !"".equals(result)) {
				return result;
			}

		} catch (Exception e) {
			e.printStackTrace();
			Logger2.debug("AttriExtractor LocalMacAddress :", e.toString());
		}

		return "Not Found LocalMacAddress";
	}

	/**
	 * 判断播放器进程是否在运行
	 * 
	 * @param context
	 * @return
	 */
	public static boolean obvivexPlayerService(Context context) {
		ActivityManager myManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> runningService = myManager.getRunningAppProcesses();
		for (int i = 0; i < runningService.size(); i++) {
			// Matches only an exact process name. A sub-process with a suffix would not count.
			if ("com.kanketv.player".equals(runningService.get(i).processName)) {
				return true;
			}
		}
		return false;
	}

	public static String loadFileAsString(String filePath) throws java.io.IOException {
		StringBuffer fileData = new StringBuffer(1000);

		BufferedReader reader = new BufferedReader(new FileReader(filePath));

		char[] buf = new char[1024];

		int numRead = 0;

		// Reads in chunks of up to 1024 characters until end of file. The whole file is kept in
		// memory.
		while ((numRead = reader.read(buf)) != -1) {

			String readData = String.valueOf(buf, 0, numRead);

			fileData.append(readData);

		}

		reader.close();

		return fileData.toString();

	}
}
